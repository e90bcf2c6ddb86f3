/*
 * Starts a house auction: the CreateHouseAuctionBody in the message goes through
 * SingUtil.bodyAddSing and is posted to createHouseAuction with what set to 1.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.CreateHouseAuctionBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

public class AuctionPresenter extends BasePresenter {

    //竞拍
    public void createHouseAuction(Message message) {
        // LaunchAuctionPresenter sends this same request with code 3 instead.
        message.what = 1;
        CreateHouseAuctionBody body = (CreateHouseAuctionBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().createHouseAuction(body), message);
    }
}
