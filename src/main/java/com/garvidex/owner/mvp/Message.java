/*
 * Each obtain call allocates a new instance, and recycle only resets the fields.
 * HandleMessageToTarget must be called before recycle, because recycle clears the target it
 * delivers to.
 */
package com.garvidex.owner.mvp;

/**
 * 视图、Presenter 与 Model 之间传递的消息：what 标记请求，obj 先带请求参数，再带返回结果。
 */
public final class Message {

    public int what;
    public Object obj;
    public String str;
    private IView target;

    public static Message obtain(IView target) {
        Message message = new Message();
        message.target = target;
        return message;
    }

    public static Message obtain(IView target, Object obj) {
        Message message = obtain(target);
        message.obj = obj;
        return message;
    }

    public IView getTarget() {
        return target;
    }

    /**
     * 把结果交给发起请求的视图
     */
    public void HandleMessageToTarget() {
        target.handleMessage(this);
    }

    public void recycle() {
        what = 0;
        obj = null;
        str = null;
        target = null;
    }
}
