/*
 * Requests auction details. The GetAuctionDetailsBody in message.obj goes through
 * SingUtil.bodyAddSing, then to getAuctionDetails and BasePresenter.request. message.what is not
 * set here, so it keeps the caller's value.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.GetAuctionDetailsBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class PreviewDetailsPresenter extends BasePresenter {
    public void getAuctionDetails(Message message){
        GetAuctionDetailsBody body= (GetAuctionDetailsBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable auctionDetails=RetrofitFactory.getInstance().getServer().getAuctionDetails(body);
        request(auctionDetails,message);
    }
}
