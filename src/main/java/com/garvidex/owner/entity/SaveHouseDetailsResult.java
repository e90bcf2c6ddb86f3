/*
 * Returns a house's room counts, id, name, descriptions and type in a nested DataBean. The five
 * counts and houseType are ints, while the id and the text fields are strings.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class SaveHouseDetailsResult extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public int roomMumber;//房间数
        public int officeMumber;//客厅
        public int toiletMumber;//卫生间
        public int kitchenMumber;//厨房
        public int balcongMumber;//阳台
        public String houseId;//房屋id
        public String houseName;//房屋名称
        public String perDesc;//房屋描述
        public String trafficDes;//交通描述
        public int houseType;//房屋类型
    }
}
