/*
 * Opening customer service only shows DialogUtil's contact dialog with its dial button.
 */
package com.garvidex.owner.utils;

import android.app.Activity;

/**
 * 客服：打开应用的联系客服
 */
public class CustomerUtil {

    public static void udeskCustomer(Activity activity) {
        DialogUtil.showConnectWeDialog(activity);
    }
}
