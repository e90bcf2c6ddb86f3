/*
 * Presenter lifecycle: onStart prepares the presenter and onDestroy tears it down.
 */
package com.garvidex.owner.mvp;

/**
 * MVP 执行者基类方法
 */

public interface IPresenter {

    void onStart();
    void onDestroy();
}
