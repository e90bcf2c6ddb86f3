/*
 * Runs once per process before any activity starts. It stores the application Context in a static
 * field, starts push registration with this Application, and gives the image picker a loader that
 * draws local files through Glide.
 */
package com.garvidex.owner;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：为不带 Context 的工具类（ToastUtil、SPUtils、SPHouseDataUtils、LogUtil）提供全局 Context，
 * 初始化推送，并给图片选择器设置 Glide 加载缩略图
 */
public class App extends Application {

    /**
     * Holds the application Context rather than an Activity, so this static field does not keep a
     * screen alive. It is null until onCreate has run.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        JPushInterface.init(this);
        // Each thumbnail is decoded at the picker's requested width and height and center-cropped
        // to fill its cell.
        ImagePicker.getInstance().setImageLoader((activity, path, imageView, width, height) ->
                Glide.with(activity).load(new File(path)).override(width, height).centerCrop().into(imageView));
    }

    public static Context getContext() {
        return context;
    }
}
