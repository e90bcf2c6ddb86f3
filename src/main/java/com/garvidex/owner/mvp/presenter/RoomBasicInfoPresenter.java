/*
 * Saves a room's basic info. bodyAddSing runs on the SaveHouseRoomBody first, and only then are
 * flag and isSaveHouseBase ("1") written. Those two values are therefore set after SingUtil has
 * seen the body, but they are still sent.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveHouseRoomBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class RoomBasicInfoPresenter extends BasePresenter {
    public void saveHouseRoom(Message message, String flag) {
        SaveHouseRoomBody saveHouseRoomBody = (SaveHouseRoomBody) message.obj;
        SingUtil.bodyAddSing(saveHouseRoomBody);//加入签名
        // Needs willliveRoomName and its willLiveHouseRoom to be non-null, or this throws
        // NullPointerException.
        saveHouseRoomBody.willliveRoomName.willLiveHouseRoom.flag = flag;
        saveHouseRoomBody.willliveRoomName.isSaveHouseBase = "1";
        Observable observable = RetrofitFactory.getInstance().getServer().saveHouseRoom(saveHouseRoomBody);
        request(observable, message);
    }
}
