/*
 * Runs three facility requests and tags message.what as 1, 2 and 3 so the Message shows which call
 * it came from. getFacilities and getFacilitesNameByRoomName send TreeMap parameters through
 * SingUtil.mapAddSing, while saveHouseFacilities sends a SaveHouseFacilitiesBody through
 * SingUtil.bodyAddSing. Every method ends in BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveHouseFacilitiesBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class MatingFacilityPresenter extends BasePresenter {
    public void getFacilities(Message message){
        message.what=1;//标记第一个请求
        // Builds a new empty map instead of reading message.obj, so nothing the caller put in obj
        // goes out with this request.
        TreeMap<String,String> treeMap= new TreeMap<>();
        SingUtil.mapAddSing(treeMap);
        Observable facilities=RetrofitFactory.getInstance().getServer().getFacilities(treeMap);
        request(facilities,message);
    }
    public void saveHouseFacilities(Message message){
        message.what=2;//标记第二个请求
        SaveHouseFacilitiesBody body= (SaveHouseFacilitiesBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable saveFacilities=RetrofitFactory.getInstance()
                .getServer().saveHouseFacilities(body);
        request(saveFacilities,message);
    }
    public void getFacilitesNameByRoomName(Message message){
        message.what=3;//标记第三个请求
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable facilitesNameByRoomName=RetrofitFactory.getInstance()
                .getServer().getFacilitesNameByRoomName(treeMap);
        request(facilitesNameByRoomName,message);
    }
}
