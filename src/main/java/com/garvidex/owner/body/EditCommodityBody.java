/*
 * Nests one CommodityBean under willliveCommodityDto, which stays null until it is assigned.
 */
package com.garvidex.owner.body;


public class EditCommodityBody extends XBody {
    public CommodityBean willliveCommodityDto;
}
