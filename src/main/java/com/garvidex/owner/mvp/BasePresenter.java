/*
 * Base presenter that owns one BaseModel and forwards requests to it. The constructor calls
 * onStart, which creates the model, so request can be used right after construction. onDestroy
 * cancels the model's pending subscriptions.
 */
package com.garvidex.owner.mvp;

import io.reactivex.Observable;

public class BasePresenter implements IPresenter {

    protected final String TAG = this.getClass().getSimpleName();

    private BaseModel baseModel;

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
        baseModel = new BaseModel();
    }

    protected <T> void request(Observable<T> observable, final Message msg) {
        baseModel.request(observable, msg);
    }

    @Override
    public void onDestroy() {
        baseModel.onDestroy();
    }
}
