/*
 * Response on BaseEntity with one amount, held as a string and tagged by an int profitType.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

/**
 * @Description 获取房东可提取现金和预留金
 */

public class GetLandlordExtractAmount extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public int profitType;
        public String extractProfit;
    }

}
