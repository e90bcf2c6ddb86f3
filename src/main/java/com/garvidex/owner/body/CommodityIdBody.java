/*
 * Wraps one commodityId, given at construction, plus the inherited sing.
 */
package com.garvidex.owner.body;


public class CommodityIdBody extends XBody {
    public String commodityId;
    public CommodityIdBody(String commodityId){
        this.commodityId = commodityId;
    }
}
