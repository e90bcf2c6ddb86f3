/*
 * Reads and saves a house type. getHouseType posts a GetHouseTypeBody with what 1, and
 * saveHouseType posts a SaveHouseTypeBody with what 2, both after SingUtil.bodyAddSing.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.GetHouseTypeBody;
import com.garvidex.owner.body.SaveHouseTypeBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

public class GetHouseTypePresenter extends BasePresenter {

    //获取户型
    public void getHouseType(Message message){
        message.what = 1;
        GetHouseTypeBody body = (GetHouseTypeBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getHouseType(body),message);
    }

    //修改户型

    public void saveHouseType(Message message) {
        message.what = 2;
        // The message must carry a SaveHouseTypeBody here, not the GetHouseTypeBody used for
        // reading.
        SaveHouseTypeBody body = (SaveHouseTypeBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().saveHouseType(body), message);
    }
}
