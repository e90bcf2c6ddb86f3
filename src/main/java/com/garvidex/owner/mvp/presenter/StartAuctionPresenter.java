/*
 * Runs two TreeMap requests for starting an auction. Tag 1 fetches room names by house id, and tag
 * 2 fetches the auction room list by room name id. Each passes message.obj through
 * SingUtil.mapAddSing before BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class StartAuctionPresenter extends BasePresenter {
    public void getWillliveRoomNamesByHouseId(Message message){
        message.what=1;//标记第一个请求
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable roomNameList=RetrofitFactory.getInstance().getServer().getWillliveRoomNamesByHouseId(treeMap);
        request(roomNameList,message);
    }

    public void getAuctionRoomListByRoomNameId(Message message){
        message.what=2;//标记第二个请求
        // The map comes from the caller again, so this call needs its own room name id entry
        // rather than the house id used above.
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable roomList=RetrofitFactory.getInstance().getServer().getAuctionRoomListByRoomNameId(treeMap);
        request(roomList,message);
    }
}
