/*
 * Saves room images. The SaveRoomImageBody in message.obj goes through SingUtil.bodyAddSing, then
 * to saveRoomImage and BasePresenter.request, and message.what is left unchanged.
 * RoomNameImagePresenter inherits this method.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveRoomImageBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

public class UploadRoomPicturesPresenter extends BasePresenter {
    public void saveRoomImage(Message message){
        SaveRoomImageBody body= (SaveRoomImageBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable saveRoomImage=RetrofitFactory.getInstance().getServer().saveRoomImage(body);
        request(saveRoomImage,message);
    }


}
