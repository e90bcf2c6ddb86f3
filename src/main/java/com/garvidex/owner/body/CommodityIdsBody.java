/*
 * Collects many commodity ids, each wrapped in its own CommodityDtoIdsBean, into a list that
 * starts empty rather than null.
 */
package com.garvidex.owner.body;

import java.util.ArrayList;
import java.util.List;


public class CommodityIdsBody extends XBody {
    public List<CommodityDtoIdsBean> commodityDtoIds = new ArrayList<>();

    public static class CommodityDtoIdsBean {
        public String commodityId;

        public CommodityDtoIdsBean(String commodityId) {
            this.commodityId = commodityId;
        }
    }
}
