/*
 * Sends the web view's file-chooser requests to HomeActivity. Each request stores the web view's
 * callback in a field on the activity, then asks the activity to show its picker menu.
 */
package app.web;

import android.net.Uri;
import android.util.Log;

import com.velbevo.application.HomeActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class AppChromeClient extends WebChromeClient {

    public final HomeActivity activity ;
    public AppChromeClient(HomeActivity activity){
            this.activity = activity;
    }
    /**
     *  上传图片 Android 5.0以上的
     * @param filePathCallback:用于回传所选文件的回调
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Log.d("pusselece", "tupian5.0");

        // 已有未完成的回调时先取消它，再保存新回调并弹出选择菜单
        if (activity.filePathCallbacks != null) {
            Log.d("pusselece", "111111");
            // Passing null ends the earlier request with no selection, so that request is not left
            // waiting when its callback field is overwritten.
            activity.filePathCallbacks.onReceiveValue(null);
        }
        Log.d("pusselece", "tupian5.0");

        activity.filePathCallbacks = filePathCallback;
        activity.showPickerMenu();
        // Returning true tells the web view that the app handles the chooser and its callback.
        return true;
    }


    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                String capture) {
        //5.0以下的版本
        Log.d("pusselece","tupian");
        // The older path takes a single-Uri callback and keeps it in a separate field from the
        // array callback.
        activity.filePathCallback = valueCallback;
        activity.showPickerMenu();
    }

}
