/*
 * Sends the SaveCommdityBody from the message to saveCommdity after SingUtil.bodyAddSing has
 * processed it.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.SaveCommdityBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

public class AddedOrderListPresenter extends BasePresenter {

    //保存添加物品
    public void saveCommdity(Message message) {
        // No what code is set here, so the message keeps whatever value the caller gave it.
        SaveCommdityBody body = (SaveCommdityBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().saveCommdity(body), message);
    }
}
