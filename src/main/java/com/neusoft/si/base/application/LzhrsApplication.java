/*
 * Keeps a static handle to the running Application and sets up the map SDK at startup.
 */
package com.neusoft.si.base.application;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

public class LzhrsApplication extends Application {
    private static LzhrsApplication mInstance = null;
    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until onCreate has run.
        mInstance = this;
        //在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(this);
    }

    public static LzhrsApplication getInstance() {
        return mInstance;
    }

}
