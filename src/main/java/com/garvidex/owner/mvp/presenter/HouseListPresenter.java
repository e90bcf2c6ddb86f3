/*
 * Serves a house list with five calls, each tagged with its own what code from 1 to 5. They list
 * houses, change a house's online state, delete a house, list room names and fetch an unfinished
 * house's details. Body types differ per call, and onlineHouse and deleteHouse share
 * OnlineHouseBody.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.body.GetListBody2;
import com.garvidex.owner.body.OnlineHouseBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class HouseListPresenter extends BasePresenter {

    //房源列表
    public void getHouseList(Message message) {
        message.what = 1;
        GetListBody body = (GetListBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getHouseList(body), message);

    }

    //房源上下架
    public void onlineHouse(Message message) {
        message.what = 2;
        OnlineHouseBody body = (OnlineHouseBody) message.obj;
        SingUtil.bodyAddSing(body);

        request(RetrofitFactory.getInstance().getServer().onlineHouse(body), message);
    }

    //房源删除
    public void deleteHouse(Message message) {
        message.what = 3;
        // deleteHouse reuses OnlineHouseBody, so only the endpoint and code 3 set it apart from
        // onlineHouse.
        OnlineHouseBody body = (OnlineHouseBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().deleteHouse(body), message);

    }

    //获取房间号
    public void getRoomNameList(Message message) {
        message.what = 4;
        GetListBody2 body = (GetListBody2) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getRoomNameList(body), message);
    }

    //获取未完成房源详情
    public void getNoCompleteHouseDetails(Message message) {
        message.what = 5;
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        // The houseId is copied onto message.str after mapAddSing, so it travels with the message.
        // A map without "houseId" leaves str null.
        message.str = body.get("houseId");
        // This uses the same getHouseDetails endpoint as HousingDetailsPresenter, but with code 5.
        request(RetrofitFactory.getInstance().getServer().getHouseDetails(body), message);

    }
}
