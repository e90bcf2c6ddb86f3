/*
 * Response on BaseEntity listing room types by name and type. Each type holds its house names as
 * entries carrying ids, int codes, sort order, audit fields and a selection flag.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

public class GetRoomTypeByIdResult extends BaseEntity {

    public List<DataBean> data;



    public static class DataBean {

        public String roomTypeName;
        public String type;

        public List<HouseNamesBean> houseNames;

        public static class HouseNamesBean {

            public boolean isSelect;

            public String id;
            public String roomNameId;
            public String houseRoomType;
            public String houseRoomName;
            public int status;
            public int baseType;
            public int type;
            public int sort;
            public String remarks;
            /**
             * createDate is a long, while updateDate is a string.
             */
            public long createDate;
            public String updateDate;
            public String createBy;
            public String updateBy;
            public String delFlag;
        }
    }
}
