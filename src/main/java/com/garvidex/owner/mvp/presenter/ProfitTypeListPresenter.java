/*
 * Copies belong, page, size and queryType from a TreeMap of strings into a ProfitTypeListBody and
 * sends it to getProfitTypeList. The sing field is set from SingUtil.getSing over that same map,
 * and message.what is left unchanged.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.ProfitTypeListBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import io.reactivex.Observable;

import java.util.TreeMap;

public class ProfitTypeListPresenter extends BasePresenter {
    public void getProfitTypeList(Message message){
        TreeMap<String,String> treeMap= (TreeMap<String, String>) message.obj;
        String sing=SingUtil.getSing(treeMap);
        ProfitTypeListBody body=new ProfitTypeListBody();
        body.sing=sing;
        body.belong=treeMap.get("belong");
        body.page=treeMap.get("page");
        body.size=treeMap.get("size");
        body.queryType=treeMap.get("queryType");
        // queryType must be a numeric string, because a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException. With "3", profitType is copied; with "1",
        // it stays unset.
        if(Integer.valueOf(body.queryType)==3){
            body.profitType=treeMap.get("profitType");
        }
        Observable profittypelist=RetrofitFactory.getInstance().getServer().getProfitTypeList(body);
        request(profittypelist,message);

    }
}
