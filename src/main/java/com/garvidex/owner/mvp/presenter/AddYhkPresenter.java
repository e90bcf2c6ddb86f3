/*
 * Loads and deletes the owner's transfer accounts through the shared Retrofit server. Both methods
 * tag the message, 1 for the list and 2 for a delete, and finish in BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.service.RetrofitService;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class AddYhkPresenter extends BasePresenter {


    public void transferAccountList(Message message) {
        message.what = 1;
        RetrofitService server = RetrofitFactory.getInstance().getServer();

        // The list request sends no parameters of its own: getSing runs on the still-empty map, so
        // the map that is sent holds only the "sing" key.
        TreeMap<String, String> treeMap1 = new TreeMap<>();
        treeMap1.put("sing", SingUtil.getSing(treeMap1));
        request(server.transferAccountList(treeMap1), message);

    }

    public void delTransferAccount(Message message) {
        message.what = 2;
        RetrofitService server = RetrofitFactory.getInstance().getServer();

        // The caller's map is changed in place. Its sing is computed before that key is added, so
        // "sing" itself is never part of the input.
        TreeMap<String, String> treeMap1 = (TreeMap<String, String>) message.obj;
        treeMap1.put("sing", SingUtil.getSing(treeMap1));
        request(server.delTransferAccount(treeMap1), message);
    }


}
