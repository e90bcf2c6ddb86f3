/*
 * Runs each network Observable for the presenter layer. The work runs on the IO scheduler, and
 * results are delivered on the Android main thread. Every subscription is collected so that
 * onDestroy can cancel them all together. The Message carries the IView target and the request
 * code what. The view is told to show loading before subscribing, and loading is hidden on each
 * result or error. Results are stored in msg.obj and forwarded through HandleMessageToTarget.
 * Errors are shown as a toast and passed to showMessage, and then the message is recycled.
 */
package com.garvidex.owner.mvp;

import com.garvidex.owner.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 基础Modlet实现
 */

public class BaseModel implements IModel {

    protected final String TAG = this.getClass().getSimpleName();

    private CompositeDisposable mCompositeDisposable;

    /**
     * 统一处理请求的Rx订阅
     *
     * @param <T>
     * @param observable
     * @param msg
     */
    protected <T> void request(final Observable<T> observable, final Message msg) {
        // Loading is switched on at once on the calling thread, before the subscription starts.
        msg.getTarget().showLoading(true, msg.what);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(T t) {
                        // The result is stored in msg.obj, where the view's handleMessage reads it
                        // and casts it to the type it expects.
                        msg.obj = t;
                        msg.getTarget().showLoading(false, msg.what);
                        msg.HandleMessageToTarget();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showLong(e.getMessage());
                        msg.getTarget().showLoading(false, msg.what);
                        msg.getTarget().showMessage(e.getMessage());
                        msg.recycle();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        unDispose();
        // After the container is set to null, addDispose creates a new one if request is called
        // again.
        mCompositeDisposable = null;
    }

    private void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(disposable);
    }

    private void unDispose() {
        if (mCompositeDisposable != null) {
            // clear disposes every tracked subscription and leaves the container usable.
            mCompositeDisposable.clear();
        }
    }
}
