/*
 * Handles the app update-check response for HomeActivity. On code 1 it reads the data object and
 * stops if appurl is "0". Otherwise it compares the server version with the installed version
 * name, and if they differ it shows an update dialog that carries the download URL. Any other code
 * shows the server's msg as a toast. A request exception is only logged.
 */
package app.web;

import android.util.Log;
import android.widget.Toast;

import com.velbevo.application.HomeActivity;

import app.net.callback.ResultCallback;
import app.net.json.JsonData;
import app.update.UpdateManager;
import app.update.dialog.UpdateDialogParams;

public class AppUpdateHandler extends ResultCallback {
    public final HomeActivity activity;
    public AppUpdateHandler(HomeActivity activity){
        this.activity = activity;
    }

    //更新
    @Override
    public void onResult(String jsonStr, Exception e) {
        if (e == null) {
            Log.d("respione22222", jsonStr + "");
            JsonData json = new JsonData(jsonStr);
            if (json.readInt("code") == 1) {
                JsonData appinfo = json.readJson("data");

                String appurl = appinfo.readString("appurl");
                // An appurl of "0" ends handling before any version comparison.
                if (appurl.equals("0")) return;

                try {
                    // Any difference triggers the dialog, not only a newer server version. For
                    // example, server "1.2" against installed "1.3" still shows it.
                    if (!appinfo.readString("version").equals( HomeActivity.getVersionName(activity))) {
                        UpdateManager manager = UpdateManager.Holder.INSTANCE;
                        UpdateDialogParams params = new UpdateDialogParams();
                        params.bundle.putString("download_url", appurl);
                        params.bundle.putString("content", "版本更新");
                        params.bundle.putString("title", "升级提醒");
                        manager.create(params).show(activity);
                    }
                } catch (Exception exception) {
                    // Exceptions from the version lookup or from building the dialog are printed
                    // and not rethrown.
                    exception.printStackTrace();
                }
            } else {
                Toast.makeText(activity, json.readString("msg"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("respione", e.toString() + "");
        }
    }
}
