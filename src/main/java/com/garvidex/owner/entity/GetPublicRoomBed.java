/*
 * Response on BaseEntity listing beds, each with id, number, type, size, count, room id,
 * timestamps and a selection flag.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

/**
 * @Description 获取色楚区床位列表
 */

public class GetPublicRoomBed extends BaseEntity{

    public List<DataBean> data;

    public static class DataBean {

        public String createBy;
        /**
         * pStatus is a string, so status checks must compare text such as "2", not ints.
         */
        public String pStatus;
        // 床位状态 1 占用  2 空闲 3维修中
        public long updateDate;
        public String delFlag;
        public String remarks;
        //选中状态
         public boolean isSelected;

        public String updateBy;
        public int id;
        public int badNo;
        public String bedType;
        public String bedWidth;
        public String bedHeight;
        public int bedNum;
        public long createDate;
        public String roomNameId;
    }
}
