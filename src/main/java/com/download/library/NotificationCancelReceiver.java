package com.download.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.task.d_2;
import app.task.s;

public class NotificationCancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.download.cancelled")) {
            try {
                String url = intent.getStringExtra("TAG");
                if (!TextUtils.isEmpty(url)) {
                    d_2.b_3.a(url);
                } else {
                    if (s.k.e) {
                        Log.e(action, " error url empty");
                    }
                }
            } catch (Throwable throwable) {
                if (s.k.e) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
