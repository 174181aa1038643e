/*
 * Starts the JPush client and DBFlow once, when the process starts and before any activity runs,
 * so the activities' SQLite queries find FlowManager already set up.
 */
package com.cyvivex.decided;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.init(this);
        FlowManager.init(new FlowConfig.Builder(this).build());
    }
}
