/*
 * Response on BaseEntity listing facility records with id, type, sort, name, normal and selected
 * image URLs and audit fields, every one a string.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

/**
 * @Description 房东登录获取我的设备列表
 */

public class GetMyFacilityResult extends BaseEntity {

    public List<DataBean> data;

    /**
     * Shares four fields with FacilityBean but is not Parcelable.
     */
    public static class DataBean {

        public String id;
        public String type;
        public String sort;
        public String facilitiesName;
        public String imageUrl;
        public String selectImageUrl;
        public String remarks;
        public String createDate;
        public String updateDate;
        public String createBy;
        public String updateBy;
        public String delFlag;

    }
}
