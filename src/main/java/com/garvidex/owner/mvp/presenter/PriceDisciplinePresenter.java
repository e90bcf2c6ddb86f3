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

        // isClipCoupons is marked @ValueNoSing, so the sign leaves it out and the request carries it.
        SingUtil.bodyAddSing(body);

        Observable savehousepricerules=RetrofitFactory.getInstance().getServer().saveHousePriceRules(body);
        request(savehousepricerules,message);
    }
}
