/*
 * Sends a password login. message.what is set to 1, and the RequestPasswordLoginBody in
 * message.obj goes through SingUtil.bodyAddSing. The server's passwordlogin Observable is then
 * given with the message to BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.RequestPasswordLoginBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class PassWordLoginPresenter extends BasePresenter {
    public void login(Message message){
        message.what=1;//标记第一个请求
        RequestPasswordLoginBody body= (RequestPasswordLoginBody)message.obj;
        SingUtil.bodyAddSing(body);//签名加入
        Observable passwordLoginBodyObservable= RetrofitFactory.
                getInstance().getServer().passwordlogin(body);
        request(passwordLoginBodyObservable,message);
    }
}
