/*
 * Runs the register and sendSms requests, tagged as message.what 1 and 2. Both run
 * SingUtil.bodyAddSing on the body in message.obj before the server Observable is built, and both
 * end with BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.body.RequestRegisterBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class RegisterPresenter extends BasePresenter {
    public void register(Message message){
        message.what=1;//标记第一个请求
        RequestRegisterBody body= (RequestRegisterBody)message.obj;
        SingUtil.bodyAddSing(body);//签名加入
        Observable passwordLoginBodyObservable= RetrofitFactory.
                getInstance().getServer().register(body);
        request(passwordLoginBodyObservable,message);

    }
    public void sendSms(Message message){
        message.what=2;//标记第二个请求
        // Same body type, server call and tag 2 as SmsLoginPresenter.sendSms.
        GetSmsBody body= (GetSmsBody)message.obj;
        SingUtil.bodyAddSing(body);
        Observable smsBodyObservable=RetrofitFactory.getInstance().getServer().sendSms(body);
        request(smsBodyObservable,message);
    }
}
