/*
 * Lists a house's orders and accepts or cancels one. The list uses a GetOrderListBody (what 1),
 * accept uses a TreeMap (what 2) and cancel uses a CancelOrderBody (what 3).
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.CancelOrderBody;
import com.garvidex.owner.body.GetOrderListBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class HouseOrderListPresenter extends BasePresenter {

    //获取房源订单列表
    public void getOrderList(Message message) {
        message.what = 1;
        GetOrderListBody body = (GetOrderListBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getOrderList(body), message);

    }

    //确定订单
    public void acceptOrder(Message message) {
        message.what = 2;
        // acceptOrder is the only method here that takes a map rather than a body object, so
        // callers must put a TreeMap in message.obj.
        TreeMap<String, String> body = (TreeMap<String, String>) message.obj;
        SingUtil.mapAddSing(body);
        request(RetrofitFactory.getInstance().getServer().acceptOrder(body), message);

    }

    //取消订单
    public void cancelOrder(Message message) {
        message.what = 3;
        // The cancel request needs its own CancelOrderBody type; passing the list body fails this
        // cast.
        CancelOrderBody body = (CancelOrderBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().cancelOrder(body), message);

    }
}
