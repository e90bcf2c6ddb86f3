/*
 * Feeds the owner home screen with three requests over the shared server: profit (what 1), the
 * unfinished house list (what 2) and banners (what 4). Only the house list uses data from the
 * caller; the other two methods build their own maps.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.service.RetrofitService;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class HomePresenter extends BasePresenter {
    //获取房东收益
    public void getLandlordProfit(Message message) {
        message.what = 1;
        RetrofitService server = RetrofitFactory.getInstance().getServer();

        // The map holds only belong = "1" when getSing runs, and then gains the "sing" key.
        TreeMap<String, String> treeMap1 = new TreeMap<>();
        treeMap1.put("belong", "1");
        treeMap1.put("sing", SingUtil.getSing(treeMap1));
        request(server.getLandlordProfit(treeMap1), message);
    }

    //获取未完成房源信息列表
    public void getNoCompleteHouseList(Message message) {
        message.what = 2;
        GetListBody body = (GetListBody) message.obj;
        SingUtil.bodyAddSing(body);
        // This uses the same getHouseList endpoint as HouseListPresenter.getHouseList, but tags
        // the message 2 instead of 1.
        request(RetrofitFactory.getInstance().getServer().getHouseList(body), message);
    }

    //获取房东中心 首页Banner
    public void getBannerListByType(Message message) {
        message.what = 4;
        // The banner parameters are fixed here as type "2" and app "1"; message.obj is not read.
        TreeMap<String, String> body = new TreeMap<>();
        body.put("type","2");
        body.put("app","1");
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getBannerListByType(body), message);
    }
}
