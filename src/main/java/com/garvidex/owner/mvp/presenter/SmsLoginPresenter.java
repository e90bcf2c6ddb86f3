/*
 * Runs SMS login and sendSms, tagged as message.what 1 and 2. Each casts message.obj to its body
 * type, runs SingUtil.bodyAddSing on it and gives the server Observable with the message to
 * BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.body.RequestSmsLoginBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class SmsLoginPresenter extends BasePresenter {
    public void login(Message message){
        message.what=1;//标记第一个请求
        RequestSmsLoginBody body= (RequestSmsLoginBody)message.obj;
        SingUtil.bodyAddSing(body);//签名加入
        Observable smsLoginBodyObservable= RetrofitFactory.
                getInstance().getServer().smslogin(body);
        request(smsLoginBodyObservable,message);

    }
    public void sendSms(Message message){
        message.what=2;//标记第二个请求
        // Same body type, server call and tag 2 as RegisterPresenter.sendSms.
        GetSmsBody body= (GetSmsBody)message.obj;
        SingUtil.bodyAddSing(body);
        Observable smsBodyObservable=RetrofitFactory.getInstance().getServer().sendSms(body);
        request(smsBodyObservable,message);
    }
}
