/*
 * Fetches the message list. The GetMessageListBody in message.obj goes through
 * SingUtil.bodyAddSing and then to getMessageList, with message.what set to 1 before
 * BasePresenter.request. An obj of another type fails with ClassCastException at the cast.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.GetMessageListBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class MessageListPresenter extends BasePresenter {
    public MessageListPresenter(){
    }
    public void getMessageList(Message message){
        message.what=1;//标记第一个请求
        GetMessageListBody body= (GetMessageListBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable messageList=RetrofitFactory.getInstance().getServer().getMessageList(body);
        request(messageList,message);
    }

}
