/*
 * Wraps one version record in a nested DataBean, in which appVersion and flagType are ints and
 * webVersion is a String.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class UpdateDataBean extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        public String id;
        /**
         * createDate is a long, unlike the String fields around it.
         */
        public long createDate;
        public String appType;

        public String type;
        public int appVersion;
        public String url;
        public String updateContent;
        public String webVersion;
        public int flagType;
    }
}
