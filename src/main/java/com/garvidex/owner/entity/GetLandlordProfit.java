/*
 * Response on BaseEntity with three profit figures, monProfit, allProfit and dayProfit, all held
 * as strings.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class GetLandlordProfit extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public String monProfit;
        public String allProfit;
        public String dayProfit;

    }
}
