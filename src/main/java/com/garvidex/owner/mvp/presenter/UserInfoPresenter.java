/*
 * Saves user info. message.what is set to 1, and the SavaUserInfoBody in message.obj goes through
 * SingUtil.bodyAddSing. The server's saveUserInfo Observable then goes to BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SavaUserInfoBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class UserInfoPresenter extends BasePresenter {
    public void saveUserInfo(Message message) {
        message.what = 1;//标记第一个请求
        SavaUserInfoBody body = (SavaUserInfoBody) message.obj;//请求参数
        SingUtil.bodyAddSing(body);//签名加入
        Observable saveUserInfo = RetrofitFactory.getInstance().getServer().saveUserInfo(body);
        request(saveUserInfo, message);
    }
}
