/*
 * Sends logout with the caller's TreeMap from message.obj after SingUtil.mapAddSing. message.what
 * is forced to 1 before BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class SettingPresenter extends BasePresenter {
    public void logout(Message message){
        message.what=1;
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable logout=RetrofitFactory.getInstance().getServer().logout(treeMap);
        request(logout,message);
    }
}
