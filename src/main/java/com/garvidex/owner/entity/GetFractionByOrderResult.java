/*
 * Response on BaseEntity carrying one rating for an order: text, per-aspect and total float
 * scores, reviewer name and photo, ids and images.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.HouseImageBean;

import java.util.List;

/**
 * @Description 根据订单查看评分
 */

public class GetFractionByOrderResult extends BaseEntity{

    public DataBean data;

    public static class DataBean {

        public String content;
        /**
         * createDate is a string here, not a long timestamp as in several other beans.
         */
        public String createDate;
        public float facilitiesFraction;
        public float cozyFraction;
        /**
         * anonymous is an int code, not a boolean.
         */
        public int anonymous;
        public float totalityFraction;
        public String roomNameId;
        public String nickname;
        public String userPhoto;
        public String delFlag;
        public String id;
        public float landladyFraction;
        public float ambientFraction;
        public String houseId;
        public String orderId;
        public List<HouseImageBean> willliveFractionImageList;
    }
}
