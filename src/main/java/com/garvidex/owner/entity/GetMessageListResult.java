/*
 * Response on BaseEntity whose data is a list of MessageListBean entries.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

/**
 * @Description 获取某类消息列表
 */

public class GetMessageListResult extends BaseEntity {

    public List<MessageListBean> data;
}
