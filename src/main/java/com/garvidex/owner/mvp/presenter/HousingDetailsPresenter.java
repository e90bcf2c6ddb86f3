/*
 * Backs house editing. It covers details, publishing, description tags, facilities, basic info,
 * room name ids and room saving, and every call goes through BasePresenter.request. Codes 1 to 4,
 * 7 and 8 are set, while saveHouseBasic leaves the caller's code in place.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.CreateRoomNameIdBody;
import com.garvidex.owner.body.ReleaseHouseBody;
import com.garvidex.owner.body.SaveHouseBasicBody;
import com.garvidex.owner.body.SaveHouseBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class HousingDetailsPresenter extends BasePresenter {

    //房源详情
    public void getHouseDetails(Message message) {
        message.what = 1;
        // The details request takes a caller-built TreeMap, which mapAddSing processes in place
        // before it is sent.
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getHouseDetails(body), message);
    }


    //发布信息
    public void releaseHouse(Message message) {
        message.what = 2;
        ReleaseHouseBody body = (ReleaseHouseBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().releaseHouse(body), message);

    }

    //房源描述标签
    public void getTagByType(Message message) {
        message.what = 3;
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getTagByType(body), message);
    }

    //配套设施列表
    public void getFacilities(Message message) {
        message.what = 4;
        // Facilities take no input from the caller: an empty map is handed to mapAddSing, so the
        // request carries only what that call adds.
        TreeMap<String, String> body = new TreeMap<>();
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getFacilities(body), message);
    }

    //保存基本信息
    public void saveHouseBasic(Message message) {
        // No code is set here, so the message keeps the caller's what; callers must set it
        // themselves if they want one distinct from 1 to 4, 7 or 8.
        SaveHouseBasicBody body = (SaveHouseBasicBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().saveHouseBasic(body), message);
    }

    //获取房间号
    public void createRoomNameId(Message message) {

        // The cast happens before what is assigned, so a wrong type throws before the message is
        // changed.
        CreateRoomNameIdBody  body = (CreateRoomNameIdBody) message.obj;
        message.what = 7;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().createRoomNameId(body), message);
    }

    //保存房间信息
    public void saveHouse(Message message) {
        message.what = 8;
        // The room is saved with a SaveHouseBody, which is separate from the SaveHouseBasicBody
        // used by saveHouseBasic.
        SaveHouseBody  body = (SaveHouseBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().saveHouse(body), message);
    }
}
