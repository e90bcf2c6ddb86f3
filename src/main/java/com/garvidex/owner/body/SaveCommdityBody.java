/*
 * Pairs a list of houses with a list of commodity entries, and both lists start empty. Each entry
 * has the same fields as CommodityBean except id.
 */
package com.garvidex.owner.body;

import java.util.ArrayList;
import java.util.List;

public class SaveCommdityBody extends XBody {
    public List<HouseIdBean> houseIds = new ArrayList<>();
    public List<WillliveCommoditiesBean> willliveCommodities = new ArrayList<>();

    public static class WillliveCommoditiesBean {
        public String commodityDescribe;
        public String commodityName;
        public int commodityType;
        public String typeDescribe;
        public List<ImagesBean> commodityImages;
    }
}
