/*
 * Backs an auction list. getAuctionList posts a GetListBody and cancelAuction posts a key-value
 * map. Each goes through SingUtil first and is tagged with its own what code, 1 or 2.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class AuctionListPresenter extends BasePresenter {

    //竞拍列表
    public void getAuctionList(Message message) {
        message.what = 1;
        GetListBody body = (GetListBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getAuctionList(body), message);

    }

    //取消抢单
    public void cancelAuction(Message message) {
        message.what = 2;
        // cancelAuction expects a TreeMap in message.obj rather than a body object, so any other
        // type fails this cast.
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().cancelAuction(body), message);
    }

}
