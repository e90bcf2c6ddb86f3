/*
 * Groups a list of order entries with an ordercount integer. The two are set independently, and
 * nothing here keeps ordercount equal to the size of orderList.
 */
package com.garvidex.owner.entity;

import java.util.List;

public class OrderBean {


    public List<OrderListBean> orderList;
    public int ordercount;

    /**
     * OrderListBean is an inner class, not a static one, so creating an instance with new needs an
     * enclosing OrderBean.
     */
    public class OrderListBean {

        public String houseId;
        public String orderId;
        public String houseName;
        /**
         * orderTime is the only long in this class; every other order field, including the amounts
         * and check-in values, is a String.
         */
        public long orderTime;
        public String isCancel;
        public String areaName;
        public String houseAddress;
        public String payMode;
        public String endCheckIn;
        public String startCheckIn;
        public String orderStatus;
        public String payStatus;
        public String cancelOrderReason;
        public String shouldPayAmount;
        public String shouldRefundAmount;
        public String landlordMobile;
        public String imgUrl;
        public String rentType;
        public String rentTypeName;
        public String userMobile;
        public String userAccount;
        public String roomName;
        public String roomNameId;
        public String roomNameNo;
        public String provinceName;
        public String cityName;//城市名称
        public String landlordAccount;
    }
}
