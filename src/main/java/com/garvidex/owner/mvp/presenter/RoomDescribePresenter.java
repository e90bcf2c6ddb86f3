/*
 * Runs two room description requests tagged by message.what. Tag 1 is getTagByType, which sends a
 * caller-built TreeMap through SingUtil.mapAddSing. Tag 2 is saveHouseDescribe, which sends a
 * SaveHouseDescribeBody through SingUtil.bodyAddSing. Both give the Observable and the message to
 * BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveHouseDescribeBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class RoomDescribePresenter extends BasePresenter {
    public void getTagByType(Message message){
        message.what=1;//标记第一个请求
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(treeMap);
        Observable tagByType=RetrofitFactory.getInstance().getServer().getTagByType(treeMap);
        request(tagByType,message);
    }
    public void saveHouseDescribe(Message message){
        message.what=2;//标记第二个请求
        SaveHouseDescribeBody body= (SaveHouseDescribeBody) message.obj;
        SingUtil.bodyAddSing(body);
        Observable saveHouse=RetrofitFactory.getInstance().getServer().saveHouseDescribe(body);
        request(saveHouse,message);
    }
}
