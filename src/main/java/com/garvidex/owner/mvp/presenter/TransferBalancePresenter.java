/*
 * Requests the landlord extract amount with a map built here, ignoring message.obj. belong is
 * fixed to "1" and a sing entry is added before the map is sent, with message.what set to 1.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.service.RetrofitService;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class TransferBalancePresenter extends BasePresenter {
    public void getLandlordExtractAmount(Message message){
        message.what=1;//标记第一个请求
        RetrofitService server = RetrofitFactory.getInstance().getServer();
        TreeMap<String,String> treeMap=new TreeMap<>();
        treeMap.put("belong","1");
        // getSing is evaluated before put, so it sees only {belong=1} and not the sing entry
        // itself.
        treeMap.put("sing", SingUtil.getSing(treeMap));
        Observable extractAmount=server.getLandlordExtractAmount(treeMap);
        request(extractAmount,message);
    }
}
