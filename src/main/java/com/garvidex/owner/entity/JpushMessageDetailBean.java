/*
 * Holds four public message fields, three of them ints, with no behaviour.
 */
package com.garvidex.owner.entity;

public class JpushMessageDetailBean {

    public String msgId;
    public int app;
    public int jumpUrl;
    public int msgType;

}
