/*
 * Carries a house id and a roomNameId, both strings, in a nested DataBean.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class SaveLeaseTypeResult extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        public String houseId;
        public String roomNameId;
    }
}
