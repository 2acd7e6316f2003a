/*
 * Handles a version response for MainActivity. It saves the server's web version under
 * "webversion" and clears the activity cache when that version differs from the one passed in. It
 * stores appurl in preferences, replacing an empty value with "0". It then reads the stored values
 * back to decide whether to show an update dialog.
 */
package app.web;

import android.util.Log;
import android.widget.Toast;

import com.velbevo.application.MainActivity;

import app.util.SPUtils;

import app.net.callback.ResultCallback;
import app.net.json.JsonData;
import app.update.UpdateManager;
import app.update.dialog.UpdateDialogParams;

public class WebUpdateHandler extends ResultCallback {
    public final MainActivity activity;
    public final String version;

    public WebUpdateHandler(MainActivity activity, String version){
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onResult(String jsonStr, Exception e) {
        if (e == null) {
            Log.d("respione", jsonStr + "");
            JsonData json = new JsonData(jsonStr);
            if (json.readInt("code") == 1) {
                JsonData appinfo = json.readJson("data");
                // A passed version of "0" saves the server's version without clearing the cache.
                if(version.equals("0")){
                    SPUtils.put(activity,"webversion",appinfo.readString("version"));
                } else if(version.equals(appinfo.readString("version"))){
                }else {
                    // For example, passed "3" and server "4": the cache is cleared and "4" is
                    // saved.
                    MainActivity.clearActivityCache(activity);
                    SPUtils.put(activity,"webversion",appinfo.readString("version"));
                }

                // 空值或"null"保存为"0"
                Object appurlValue = appinfo.get("appurl");
                String appurlText = String.valueOf(appurlValue);
                String savedAppurl = "";
                // If appurl is missing, String.valueOf gives "null", and that is saved as "0". A
                // blank value such as "  " also becomes "0". Any other text is saved as it is.
                if (appurlText.trim().isEmpty() || "null".equals(appurlText)) {
                    savedAppurl = "0";
                } else if (appurlValue != null) {
                    savedAppurl = String.valueOf(appurlValue);
                }
                SPUtils.put(activity, "appurl", savedAppurl);
                // This reads the "version" key, not the "webversion" key written above. The local
                // variable also shadows the version field.
                String version = (String) SPUtils.get(activity, "version", "0");
                String appurl = (String) SPUtils.get(activity, "appurl", "0");

                // A stored appurl of "0", including the default when none is stored, skips the
                // update check.
                if (appurl.equals("0")) return;
                try {
                    if (!version.equals(MainActivity.getVersionName(activity))) {
                        UpdateManager manager = UpdateManager.Holder.INSTANCE;
                        UpdateDialogParams params = new UpdateDialogParams();
                        params.bundle.putString("download_url", appurl);
                        params.bundle.putString("content", "版本更新");
                        params.bundle.putString("title", "升级提醒");
                        manager.create(params).show(activity);
                    }
                } catch (Exception exception) {
                    // Exceptions from the version lookup or from the dialog are printed and not
                    // rethrown.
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
