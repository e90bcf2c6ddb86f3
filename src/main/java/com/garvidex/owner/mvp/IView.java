/*
 * Callbacks that a screen implements so that models can report back. showLoading switches progress
 * on or off for each request type, showMessage receives error text, and handleMessage receives a
 * finished Message whose obj holds the result.
 */
package com.garvidex.owner.mvp;

import android.support.annotation.NonNull;

public interface IView  {

    /**
     * 显示请求数据加载框
     */
    void showLoading(boolean isShow, int requestType);

    /**
     * 显示消息提示框
     * @param message
     */
    void showMessage(@NonNull String message);

    /**
     * 信息处理
     * @param msg
     */
    void handleMessage(@NonNull Message msg);


}
