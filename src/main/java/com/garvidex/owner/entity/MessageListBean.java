/*
 * Holds one message entry as plain public fields and is Serializable, so it can be stored or
 * passed whole; createDate and updateDate are longs, and read is an int.
 */
package com.garvidex.owner.entity;

import java.io.Serializable;

public class MessageListBean implements Serializable {


    public String id;
    public String createBy;
    public long createDate;
    public String updateBy;
    public long updateDate;
    public String remarks;
    public String delFlag;
    public String userId;
    public String flag;
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public String type;
    public int read;

}
