/*
 * Fetches description tags: a TreeMap from the message passes through SingUtil.mapAddSing and goes
 * to getTagByType.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class HouseDescriptionPresenter extends BasePresenter {
    //房源描述标签
    public void getTagByType(Message message) {
        // No what code is set here, unlike HousingDetailsPresenter.getTagByType, which uses 3.
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getTagByType(body), message);
    }
}
