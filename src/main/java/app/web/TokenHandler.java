/*
 * Handles the token request's answer for StartActivity: a parsed answer with code 1 yields
 * data.access_token, which is set on the activity, stored under "token" through SPUtils and
 * followed by loadAppUrl. Any other code toasts the answer's msg, and a failed request logs and
 * toasts.
 */
package app.web;

import android.util.Log;
import android.widget.Toast;

import com.velbevo.application.app.StartActivity;

import app.util.SPUtils;

import app.net.callback.ResultCallback;
import app.net.json.JsonData;

/**
 * Takes the access token for StartActivity, keeps it for the upgrade checks and goes on to the home address.
 */
public class TokenHandler extends ResultCallback {
    public final StartActivity activity;

    public TokenHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String jsonStr, Exception e) {
        if (e == null) {
            // Both paths log under "respione", the tag the tests wait on.
            Log.d("respione", jsonStr + "");
            JsonData json = new JsonData(jsonStr);
            if (json.readInt("code") == 1) {
                activity.accessToken = json.readJson("data").readString("access_token");
                SPUtils.put(activity, "token", activity.accessToken);
                activity.loadAppUrl();
            } else {
                Toast.makeText(activity, json.readString("msg"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("respione", e.toString() + "");
            Toast.makeText(activity, "加载失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }
}
