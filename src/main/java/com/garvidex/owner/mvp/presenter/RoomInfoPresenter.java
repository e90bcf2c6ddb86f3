/*
 * Issues getRoomNameByRoomNameId with tag 1 and getRoomNameImage with tag 2. Each casts
 * message.obj to a TreeMap, runs SingUtil.mapAddSing on it, sends that same map and ends in
 * BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class RoomInfoPresenter extends BasePresenter {
    public void getRoomNameByRoomNameId(Message message){
        message.what=1;//标记第一个请求
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable roomName=RetrofitFactory.getInstance().getServer().getRoomNameByRoomNameId(treeMap);
        request(roomName,message);
    }
    public void getRoomNameImage(Message message){
        message.what=2;//标记第二个请求
        // Unchecked cast: an obj that is not a TreeMap throws ClassCastException here.
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable roomImage=RetrofitFactory.getInstance().getServer().getRoomNameImage(treeMap);
        request(roomImage,message);
    }

}
