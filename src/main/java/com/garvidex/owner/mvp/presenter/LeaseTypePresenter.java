/*
 * Sends a lease-type save: the SaveLeaseTypeBody in message.obj goes through SingUtil.bodyAddSing
 * and then to the server's saveLeaseType call via BasePresenter.request, and message.what keeps
 * the caller's value.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveLeaseTypeBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class LeaseTypePresenter extends BasePresenter {
    public void saveLeaseType(Message message){
        SaveLeaseTypeBody body= (SaveLeaseTypeBody) message.obj;
        SingUtil.bodyAddSing(body);//加入签名
        Observable savelease=RetrofitFactory.getInstance()
                .getServer().saveLeaseType(body);
        request(savelease,message);
    }
}
