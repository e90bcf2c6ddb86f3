/*
 * Response on BaseEntity whose data is a list of BannerBean entries.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetBannerResult extends BaseEntity{


    public List<BannerBean> data;
}
