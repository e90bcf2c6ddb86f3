/*
 * Response on BaseEntity whose data is a list of MessageDataBean entries.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.List;

/**
 * @Description 获取消息类别
 */

public class GetMessageTypeResult extends BaseEntity {

    public List<MessageDataBean> data;
}
