/*
 * Describes one commodity by its id, two texts, a numeric type and a list of ImagesBean.
 */
package com.garvidex.owner.body;

import java.util.List;


public class CommodityBean {
    public String id;
    public String commodityDescribe;
    public String commodityName;
    public int commodityType;
    public String typeDescribe;
    public List<ImagesBean> commodityImages;
}
