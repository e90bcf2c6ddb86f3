/*
 * Submits owner feedback: the RequestFeedbackBody in the message is run through
 * SingUtil.bodyAddSing and posted to addFeedback with what set to 1.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.RequestFeedbackBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

public class FeedbackPresenter extends BasePresenter {

    //房东反馈

    public void feedback(Message message){
        message.what = 1;
        // Any other object in message.obj makes this cast throw ClassCastException before a
        // request is made.
        RequestFeedbackBody body = (RequestFeedbackBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().addFeedback(body),message);
    }


}
