/*
 * Looks up areas under a parent: the caller's TreeMap gets a "sing" entry computed from its
 * current contents and is then sent to findAreaByParentId.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.service.RetrofitService;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class FindAreaPresenter extends BasePresenter {
    public void findAreaByParentId( Message message){
        RetrofitService server = RetrofitFactory.getInstance().getServer();
        // The map in message.obj is modified in place, and message.what is left unchanged.
        TreeMap<String, String> treeMap1 = (TreeMap<String, String>) message.obj;
        treeMap1.put("sing", SingUtil.getSing(treeMap1));
        request(server.findAreaByParentId(treeMap1),message);
    }
}
