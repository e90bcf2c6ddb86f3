/*
 * Binds a mobile number and requests SMS codes. It posts a BindingMobileBody (what 1) or a
 * GetSmsBody (what 2) after SingUtil.bodyAddSing prepares it.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.BindingMobileBody;
import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

public class BindingMobilePresenter extends BasePresenter {

    //绑定手机号
    public void bingMobile(Message message) {
        message.what = 1;
        BindingMobileBody body = (BindingMobileBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().bingMobile(body), message);
    }

    //发送验证码
    public void sendSms(Message message) {
        // This class uses code 2 here, while ForgetPasswordPresenter sends the same sendSms call
        // with code 3.
        message.what = 2;
        GetSmsBody body = (GetSmsBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().sendSms(body), message);
    }
}
