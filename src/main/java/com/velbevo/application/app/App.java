/*
 * Application subclass that starts QbSdk's X5 environment once the process starts and logs whether
 * the view layer loaded; the core-init callback does nothing.
 */
package com.velbevo.application.app;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // The callback must exist before initX5Environment is called because it is passed in as
        // the listener.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean loaded) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                 Log.d("app"," onViewInitFinished is "+loaded);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }
}
