/*
 * Carries a house id and its int house type in a nested DataBean.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class SaveHouseTypeResult extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        public String houseId;
        public int houseType;
    }
}
