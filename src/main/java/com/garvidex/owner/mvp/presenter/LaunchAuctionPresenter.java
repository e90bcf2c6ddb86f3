/*
 * Searches rooms for an auction and creates it. The searches by time and by day both call the
 * getWillliveHouseRoom endpoint and differ only in what, 1 or 2. createHouseAuction posts with
 * what 3.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.CreateHouseAuctionBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class LaunchAuctionPresenter extends BasePresenter {

    //按照时间搜索
    public void getWillliveHouseRoomByTime(Message message) {
        message.what = 1;
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        // The endpoint is shared with getWillliveHouseRoomByDay. Any difference in the request
        // comes from the caller's map contents, and the code only marks which method sent it.
        request(RetrofitFactory.getInstance().getServer().getWillliveHouseRoom(body), message);
    }

    //按照天数搜索
    public void getWillliveHouseRoomByDay(Message message) {
        message.what = 2;
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getWillliveHouseRoom(body), message);
    }

    //竞拍
    public void createHouseAuction(Message message) {
        message.what = 3;
        CreateHouseAuctionBody body = (CreateHouseAuctionBody) message.obj;
        // This is the same request as AuctionPresenter.createHouseAuction, except that it uses
        // code 3 instead of 1.
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().createHouseAuction(body), message);
    }
}
