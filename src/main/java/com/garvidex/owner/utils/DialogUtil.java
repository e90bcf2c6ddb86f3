/*
 * Builds AlertDialogs and shows them at once. The two general methods return the shown dialog and
 * route its negative and positive buttons to the caller's OnClickListener. The contact dialog
 * handles its own button. Each button dismisses the dialog after running its callback, as
 * AlertDialog buttons do.
 */
package com.garvidex.owner.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * 常用对话框
 */
public class DialogUtil {

    /**
     * 客服电话
     */
    private static final String SERVICE_PHONE = "0571-88886666";

    /**
     * 两个按钮的提示框：左边 btn1 为取消（onClickCancel），右边 btn2 为确定（onClickSure）
     */
    public static AlertDialog getCommonDialog(Context context, String title, String content, String btn1Text,
                                              String btn2Text, boolean cancelable, final OnClickListener listener) {
        // listener must not be null. It is called only on a button tap; when cancelable, closing
        // with Back or a tap outside calls neither method.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(btn1Text, (dialog, which) -> listener.onClickCancel())
                .setPositiveButton(btn2Text, (dialog, which) -> listener.onClickSure())
                .show();
    }

    /**
     * 居中的提示框：btn1 为确定（onClickSure），btn2 为取消（onClickCancel）
     */
    public static AlertDialog showCenterDialog(Context context, String content, String btn1Text, String btn2Text,
                                               final OnClickListener listener) {
        // The text arguments are in the opposite order from getCommonDialog, so callers must not
        // swap them. This dialog has no title and keeps the builder's default of being cancelable.
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(btn1Text, (dialog, which) -> listener.onClickSure())
                .setNegativeButton(btn2Text, (dialog, which) -> listener.onClickCancel())
                .show();
    }

    /**
     * 联系客服：显示客服电话，点"拨打"打开拨号
     */
    public static void showConnectWeDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setMessage("客服电话：" + SERVICE_PHONE)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE))))
                .show();
    }

    /**
     * Button callbacks; both methods must be implemented even when one button does nothing.
     */
    public interface OnClickListener {
        void onClickSure();

        void onClickCancel();
    }
}
