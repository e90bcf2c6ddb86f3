/*
 * Sends the readSysNotice request. The caller's TreeMap in message.obj is passed through
 * SingUtil.mapAddSing, and that same map object is what readSysNotice receives, with message.what
 * forced to 1.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class MessageDetailPresenter extends BasePresenter {
    public MessageDetailPresenter(){
    }
    public void readSysNotice(Message message){
        message.what=1;//标记第一个请求
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable line=RetrofitFactory.getInstance().getServer().readSysNotice(treeMap);
        request(line,message);
    }
}
