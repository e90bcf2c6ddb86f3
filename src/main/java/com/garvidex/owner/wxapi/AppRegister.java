/*
 * Registers the configured WeChat app id with the WeChat SDK each time this receiver gets a
 * broadcast, creating a new API object with no fixed id on every call.
 */
package com.garvidex.owner.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvidex.owner.constant.AppConfigConstant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @describe 微信相关
 */
public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.registerApp(AppConfigConstant.APP_ID);
    }
}
