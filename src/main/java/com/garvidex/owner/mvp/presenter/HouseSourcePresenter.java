/*
 * Saves house details and requests a room name id. saveHouseDetails computes its sing on a reduced
 * copy of the request and then sends the full body.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.CreateRoomNameIdBody;
import com.garvidex.owner.body.SaveHouseDetailsBody;
import com.garvidex.owner.body.SaveHouseDetailsSingBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

public class HouseSourcePresenter extends BasePresenter {

    //保存房屋信息
    public void saveHouseDetails(Message message) {

        SaveHouseDetailsBody  body = (SaveHouseDetailsBody) message.obj;
        // 签名只按部分字段计算，再写回原请求体
        SaveHouseDetailsSingBody body2 = new SaveHouseDetailsSingBody();
        body2.houseImages = body.houseImages;
        // body.willLiveHouse must not be null, or this line throws NullPointerException. Only
        // houseType is carried over from it, so its other fields do not count toward the sing.
        body2.willLiveHouse = new SaveHouseDetailsSingBody.WillLiveHouseBean();
        body2.willLiveHouse.houseType = body.willLiveHouse.houseType;
        body2.houseId = body.houseId;
        // Reference fields are shared with body rather than copied, so body2 points at the same
        // lists and objects.
        body2.willLiveHouseDetails = body.willLiveHouseDetails;
        body2.willliveHouseTrcffics = body.willliveHouseTrcffics;

        message.what = 1;

        // bodyAddSing must run before its result is copied to body.sing on the next line; body
        // itself is never passed to SingUtil.
        SingUtil.bodyAddSing(body2);
        body.sing = body2.sing;
        request(RetrofitFactory.getInstance().getServer().saveHouseDetails(body), message);
    }

    //获取房间号
    public void createRoomNameId(Message message) {
        // This class uses code 2 here, while HousingDetailsPresenter sends the same
        // createRoomNameId call with code 7.
        CreateRoomNameIdBody body = (CreateRoomNameIdBody) message.obj;
        message.what = 2;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().createRoomNameId(body), message);
    }

}
