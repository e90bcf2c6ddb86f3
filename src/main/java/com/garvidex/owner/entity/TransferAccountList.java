/*
 * Holds a list of account entries, each with its account, bank and name details as strings.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class TransferAccountList extends BaseEntity {


    public List<DataBean> data;

    public static class DataBean {

        public String escrowAccount;
        public String bankName;
        public String bankSubName;
        public String bankType;
        public String escrowName;
        public String id;
        /**
         * escrowType is typed Object, so it can hold a value of any type; check its type before
         * casting it.
         */
        public Object escrowType;
        public String userId;

    }
}
