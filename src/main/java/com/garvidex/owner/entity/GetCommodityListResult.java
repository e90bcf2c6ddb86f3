/*
 * Commodity listing on BaseEntity: a totalSize count and a list of entries with status, amounts,
 * name, image and online flag.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetCommodityListResult extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int totalSize;
        public List<CommodityListBean> commodityList;

        public static class CommodityListBean {

            /**
             * Selection flag that starts false and sits beside the received fields.
             */
            public boolean isSelect;

            public int status;
            public int dateAmount;
            public int amount;
            public String commodityId;
            public String commodityName;
            public String imgUrl;
            public String remarks;
            public int isOnline;
        }
    }
}
