package com.garvidex.owner;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口：为不带 Context 的工具类（ToastUtil、SPUtils、SPHouseDataUtils、LogUtil）提供全局 Context
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
