/*
 * Handles two push broadcasts and ignores any other action. A registration broadcast saves the
 * push id under the preference key that PassWordLoginFragment reads when building its login body.
 * An opened notification has its extras JSON parsed with Gson and launches SplashActivity, passing
 * jumpUrl under "action_data_one" when the extras parse to an object.
 */
package com.garvidex.owner.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvidex.owner.activity.SplashActivity;
import com.garvidex.owner.entity.JpushMessageDetailBean;
import com.garvidex.owner.utils.SPUtils;
import com.google.gson.Gson;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的广播：注册 id 存下（登录、注册时带给服务器）；点开的通知按 extras 里的 jumpUrl 从启动页进入，
 * 由 MainActivity 转到订单或房源列表
 */
public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            SPUtils.putString("yi_ju_owner_jpush_registrationid",
                    intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            JpushMessageDetailBean bean = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA),
                    JpushMessageDetailBean.class);
            Intent splash = new Intent(context, SplashActivity.class);
            // The new-task flag is required because the activity is started from a receiver's
            // context, not from an activity.
            splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Gson returns null for null or empty extras; the splash screen then starts without a
            // jump target.
            if (bean != null) {
                splash.putExtra("action_data_one", bean.jumpUrl);
            }
            context.startActivity(splash);
        }
    }
}
