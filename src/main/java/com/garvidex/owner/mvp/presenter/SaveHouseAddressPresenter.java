/*
 * Saves a house address. The SaveHouseAddressBody in message.obj goes through SingUtil.bodyAddSing
 * and then to saveHouseAddress via BasePresenter.request. message.what is not set here, so it
 * keeps the caller's value.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveHouseAddressBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class SaveHouseAddressPresenter extends BasePresenter {
    public void saveHouseAddress(Message message) {
        SaveHouseAddressBody body = (SaveHouseAddressBody) message.obj;
        SingUtil.bodyAddSing(body);//加入签名
        Observable saveHouseAddress = RetrofitFactory.getInstance()
                .getServer().saveHouseAddress(body);
        request(saveHouseAddress, message);
    }
}
