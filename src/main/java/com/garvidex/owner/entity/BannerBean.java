/*
 * Plain holder for one banner entry; GetBannerResult carries a list of these.
 */
package com.garvidex.owner.entity;

public class BannerBean {

    public String type;
    public String title;
    public String preImg;
    public String url;
    public String status;
    public long createDate;
    public String app;

}
