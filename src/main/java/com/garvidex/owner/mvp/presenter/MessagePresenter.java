/*
 * Sends getMessageType with the caller's TreeMap from message.obj after SingUtil.mapAddSing, and
 * tags message.what as 1. The cast to TreeMap<String,String> is unchecked, so entries that are not
 * Strings are not caught here.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class MessagePresenter extends BasePresenter {
    public MessagePresenter(){
    }
    public void getMessageType(Message message){
        message.what=1;//标记第一个请求
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable messageType=RetrofitFactory.getInstance().getServer().getMessageType(treeMap);
        request(messageType,message);
    }

}
