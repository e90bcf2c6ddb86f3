/*
 * Response on BaseEntity listing extract records, each with a long timestamp and its back and
 * amount values as strings.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetExtractListResult extends BaseEntity{

    public List<DataBean> data;

    public static class DataBean {

        public String extractBack;
        public long extractDate;
        public String extractAllAmount;
    }
}
