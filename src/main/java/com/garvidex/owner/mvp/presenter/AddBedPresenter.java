/*
 * Requests the beds of a public listing: getPublicRoomBed takes a TreeMap built by the caller,
 * passes it through SingUtil.mapAddSing, and hands the server call and the message to
 * BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class AddBedPresenter extends BasePresenter {

    //获取公共房源床位
    public void getPublicRoomBed(Message message) {
        message.what = 1;
        // message.obj must be a TreeMap, otherwise this cast throws ClassCastException before any
        // request is made.
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getPublicRoomBed(body), message);
    }

}
