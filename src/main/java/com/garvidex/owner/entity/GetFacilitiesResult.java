/*
 * Response on BaseEntity grouping FacilityBean items by an int type and a name; the items are
 * Parcelable, but the groups are not.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetFacilitiesResult extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int homeFacititiesType;
        public String homeFacititiesName;
        public List<FacilityBean> homeFacitities;

    }

}
