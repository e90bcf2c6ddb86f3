/*
 * Fetches the rating for an order: a TreeMap from the message goes through SingUtil.mapAddSing and
 * on to getFractionByOrder.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class EvaluationPresenter extends BasePresenter {

    //获取评价
    public void getFractionByOrder(Message message) {
        // This is the only call in the class, and it still uses code 2, not 1.
        message.what = 2;
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getFractionByOrder(body), message);
    }
}
