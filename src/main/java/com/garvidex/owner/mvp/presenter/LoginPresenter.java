/*
 * Runs two login-related requests. getAliInfoStr sends a caller-filled TreeMap to
 * getAliPayInfoStr, and otherLogin sends an OtherLoginBody to otherLogin. Each first runs the
 * matching SingUtil helper on its payload, then gives the Observable and the message to
 * BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.OtherLoginBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class LoginPresenter extends BasePresenter {
    public LoginPresenter(){
    }
    public void getAliInfoStr(Message message){
        // Overwrites any value the caller set; otherLogin uses 2, so the two calls stay distinct
        // on the Message.
        message.what=1;//标记第一个请求
        TreeMap<String,String > treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable aliInfo=RetrofitFactory.getInstance().getServer()
                .getAliPayInfoStr(treeMap);

        request(aliInfo,message);
    }
    public void otherLogin(Message message){
        message.what=2;//标记第二个请求
        OtherLoginBody body= (OtherLoginBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable login=RetrofitFactory.getInstance().getServer().otherLogin(body);
        request(login,message);
    }

}
