/*
 * Binds a bank card. A TreeMap of card fields from the message is copied into an
 * AddTransferAccountBody, the body's sing is computed from the map, and the body is posted to
 * addTransferAccount.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.body.AddTransferAccountBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.service.RetrofitService;
import com.garvidex.owner.utils.SingUtil;

import java.util.TreeMap;

public class BindBankCardPresenter extends BasePresenter {

    //绑定银行卡
    public void addTransferAccount(Message message) {
        RetrofitService server = RetrofitFactory.getInstance().getServer();

        // Keys missing from the map leave the matching body field null, because TreeMap.get
        // returns null for them.
        TreeMap<String,String> treeMap = (TreeMap<String, String>) message.obj;
        AddTransferAccountBody body = new AddTransferAccountBody();
        body.bankName = treeMap.get("bankName");
        body.bankSubName = treeMap.get("bankSubName");
        body.bankType = treeMap.get("bankType");
        body.escrowAccount = treeMap.get("escrowAccount");
        body.escrowName = treeMap.get("escrowName");
        body.escrowType = treeMap.get("escrowType");
        // The sing comes from the whole map, so any extra keys the caller added count toward it
        // even though only the six fields are sent. This method never sets what.
        body.sing = SingUtil.getSing(treeMap);
        request(server.addTransferAccount(body), message);
    }

}
