/*
 * Supports password recovery and login: it sets a new password (what 1), logs in by password (what
 * 2) and sends an SMS code (what 3). Each method posts the typed body from the message after
 * SingUtil.bodyAddSing.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.body.RequestPasswordLoginBody;
import com.garvidex.owner.body.SetNewPasswordBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

public class ForgetPasswordPresenter extends BasePresenter {

    //设置新密码
    public void setNewPassword(Message message){
        // Each method writes what on the message it is given. A caller that reuses one Message for
        // two calls will see the first code overwritten by the second.
        message.what = 1;
        SetNewPasswordBody  body = (SetNewPasswordBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().setNewPassword(body),message);
    }

    //密码登录
    public void login(Message message){
        message.what = 2;
        // Login here goes to the passwordlogin endpoint and expects a RequestPasswordLoginBody,
        // not the SetNewPasswordBody used above.
        RequestPasswordLoginBody  body = (RequestPasswordLoginBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().passwordlogin(body),message);
    }

    //发送验证码
    public void sendSms(Message message){
        message.what = 3;
        GetSmsBody body = (GetSmsBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().sendSms(body),message);
    }

}
