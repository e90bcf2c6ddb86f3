/*
 * Lists extraction records, submits a profit extraction and loads transfer accounts. Each call
 * passes the message and the server call to BasePresenter.request.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.ExtractProfitBody;
import com.garvidex.owner.body.GetExtractListBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.service.RetrofitService;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class ExtractListPresenter extends BasePresenter {

    //提取记录列表
    public void getExtractList(Message message) {
        // getExtractList sets no what code, so it keeps the caller's value; the other two methods
        // set 2 and 1.
        GetExtractListBody body = (GetExtractListBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().getExtractList(body), message);
    }

    //提取收益
    public void extractProfit(Message message) {
        message.what = 2;
        ExtractProfitBody body = (ExtractProfitBody) message.obj;
        SingUtil.bodyAddSing(body);
        request(RetrofitFactory.getInstance().getServer().extractProfit(body), message);

    }

    //获取银行卡列表
    public void transferAccountList(Message message) {
        message.what = 1;
        RetrofitService server = RetrofitFactory.getInstance().getServer();

        // This works the same as AddYhkPresenter.transferAccountList: the sing is taken from an
        // empty map, and it is the only entry that is sent.
        TreeMap<String, String> treeMap1 = new TreeMap<>();
        treeMap1.put("sing", SingUtil.getSing(treeMap1));
        request(server.transferAccountList(treeMap1), message);

    }
}
