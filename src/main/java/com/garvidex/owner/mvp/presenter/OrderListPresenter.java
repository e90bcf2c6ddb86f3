/*
 * Wraps five commodity requests (list, online, delete, details and edit) and tags message.what 1
 * to 5 in that order before each BasePresenter.request. The body-based calls go through
 * SingUtil.bodyAddSing. Only getCommodityDetails takes a TreeMap from message.obj and uses
 * SingUtil.mapAddSing instead. onlineCommodity and deleteCommodity both take a CommodityIdsBody,
 * so the same kind of body can feed either call.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.CommodityIdsBody;
import com.garvidex.owner.body.EditCommodityBody;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class OrderListPresenter extends BasePresenter {
    public void getCommodityList(Message message){
        message.what=1;//标记第一个请求
        GetListBody body= (GetListBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable commodityList=RetrofitFactory.getInstance().getServer().getCommodityList(body);
        request(commodityList,message);
    }
    public void onlineCommodity(Message message){
        // Tag 2 here and tag 3 in deleteCommodity keep apart two calls that share a body type.
        message.what=2;//标记第二个请求
        CommodityIdsBody body= (CommodityIdsBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable onlineCommodity=RetrofitFactory.getInstance().getServer().onlineCommodity(body);
        request(onlineCommodity,message);
    }
    public void deleteCommodity(Message message){
        message.what=3;//标记第三个请求
        CommodityIdsBody body= (CommodityIdsBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable deleteCommodity=RetrofitFactory.getInstance().getServer().deleteCommodity(body);
        request(deleteCommodity,message);
    }
    public void getCommodityDetails(Message message){
        message.what=4;//标记第四个请求
        // Unchecked cast: obj must be a TreeMap, or ClassCastException is thrown here.
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable commodityDetails=RetrofitFactory.getInstance().getServer()
                .getCommodityDetails(treeMap);
        request(commodityDetails,message);
    }
    public void editCommodity(Message message){
        message.what=5;//标记第五个请求
        EditCommodityBody body= (EditCommodityBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable editCommodity=RetrofitFactory.getInstance().getServer().editCommodity(body);
        request(editCommodity,message);
    }
}
