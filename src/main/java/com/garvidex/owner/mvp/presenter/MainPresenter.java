/*
 * Sends the app version request: the AppVersionBody in message.obj goes through
 * SingUtil.bodyAddSing and then to the server's appVersion call via BasePresenter.request, and
 * message.what is left unchanged.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.AppVersionBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class MainPresenter extends BasePresenter {
    public void appUpdate(Message message) {
        AppVersionBody body= (AppVersionBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable appUpdate = RetrofitFactory.getInstance().getServer().appVersion(body);
        request(appUpdate, message);
    }
}
