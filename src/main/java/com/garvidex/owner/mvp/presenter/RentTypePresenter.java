/*
 * Saves a lease type while keeping five price fields of willliveRoomName out of what
 * SingUtil.bodyAddSing sees. The prices are copied to locals and set to null, then the body goes
 * to bodyAddSing. The prices are put back afterward, so the saveLeaseType request still carries
 * them.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveLeaseTypeBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class RentTypePresenter extends BasePresenter {
    public void saveLeaseType(Message message){//签名时不包含价格字段，签名后再恢复
        SaveLeaseTypeBody body= (SaveLeaseTypeBody) message.obj;

        // body.willliveRoomName must be non-null, or this line throws NullPointerException.
        String timePriceRation=body.willliveRoomName.timePriceRation;
        String timeMorningPrice=body.willliveRoomName.timeMorningPrice;
        String timeAfternoonPrice=body.willliveRoomName.timeAfternoonPrice;
        String priceRation=body.willliveRoomName.priceRation;
        String dailyPrice=body.willliveRoomName.dailyPrice;
        body.willliveRoomName.dailyPrice=null;
        body.willliveRoomName.priceRation=null;
        body.willliveRoomName.timePriceRation=null;
        body.willliveRoomName.timeMorningPrice=null;
        body.willliveRoomName.timeAfternoonPrice=null;

        SingUtil.bodyAddSing(body);//加入签名
        body.sing=body.sing;
        // Restoring has to come after bodyAddSing, or the prices would reach it. For example, a
        // dailyPrice of "120" is null during bodyAddSing and is "120" again when the request is
        // built.
        body.willliveRoomName.timePriceRation=timePriceRation;
        body.willliveRoomName.timeMorningPrice=timeMorningPrice;
        body.willliveRoomName.timeAfternoonPrice=timeAfternoonPrice;
        body.willliveRoomName.priceRation=priceRation;
        body.willliveRoomName.dailyPrice=dailyPrice;


        Observable savelease=RetrofitFactory.getInstance()
                .getServer().saveLeaseType(body);
        request(savelease,message);
    }
}
