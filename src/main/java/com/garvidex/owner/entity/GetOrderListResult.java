/*
 * Response on BaseEntity whose data is one OrderBean, not a Java list.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

/**
 * @Description 获取订单列表
 */

public class GetOrderListResult extends BaseEntity {

    public OrderBean data;
}
