package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveHousePriceRulesBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class PriceDisciplinePresenter extends BasePresenter {
    /**
     * message.obj must be a SaveHousePriceRulesBody whose willliveRoomName is not null.
     */
    public void saveHousePriceRules(Message message){
        SaveHousePriceRulesBody body= (SaveHousePriceRulesBody) message.obj;

        // isClipCoupons is cleared before signing and put back afterwards for the request.
        String clipCoupons=body.willliveRoomName.isClipCoupons;
        body.willliveRoomName.isClipCoupons=null;
        SingUtil.bodyAddSing(body);
        body.willliveRoomName.isClipCoupons=clipCoupons;

        Observable savehousepricerules=RetrofitFactory.getInstance().getServer().saveHousePriceRules(body);
        request(savehousepricerules,message);
    }
}
