/*
 * Response on BaseEntity whose data is a single CommodityBean.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.CommodityBean;

public class GetCommodityDetailsResult extends BaseEntity {

    public CommodityBean data;

}
