/*
 * Image list response that declares its own code, msg and data fields and extends no base class;
 * each image carries ids, name, URL, type and timestamps.
 */
package com.garvidex.owner.entity;

import java.util.List;

public class GetRoomImageResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String createBy;
        public long updateDate;
        public String imgName;
        public String delFlag;
        public String houseId;
        public String remarks;
        public String updateBy;
        public String id;
       //imgType 房屋小屋类型:1.presentation（房源）、2.environment（小区环境）、3.traffic（交通）、4.inside_room(室内)、5.house_type（房型）
        public String imgType;
        public String imgUrl;
        public long createDate;
        /**
         * roomNameId and roomType tie an image to a room as well as to its houseId.
         */
        public String roomNameId;
        public String roomType;
    }
}
