package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveRoomImageBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

/**
 * Saves the room's photos, as UploadRoomPicturesPresenter does.
 */
public class RoomNameImagePresenter extends BasePresenter {
    public void saveRoomImage(Message message) {
        SaveRoomImageBody body = (SaveRoomImageBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().saveRoomImage(body), message);
    }
}
