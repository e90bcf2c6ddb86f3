/*
 * House listing on BaseEntity: a totalSize count and a list of HouseListBean entries.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetHouseListResult extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int totalSize;
        public List<HouseListBean> houseList;

    }
}
