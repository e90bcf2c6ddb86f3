/*
 * Wraps a house id and an int flag in a nested DataBean on top of BaseEntity.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class QueryHouseIsReleaseResult extends BaseEntity {


    public DataBean data;

    public static class DataBean {
        public String houseId;
        public int flag;
    }
}
