/*
 * Public fields with no logic; an unset notReadNo reads 0.
 */
package com.garvidex.owner.entity;

/**
 * 消息类别：类型、名称、图标和未读数
 */
public class MessageDataBean {

    public String type;
    public String typeName;
    public String imgUrl;
    public int notReadNo;
}
