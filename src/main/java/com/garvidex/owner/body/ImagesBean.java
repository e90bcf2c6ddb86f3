/*
 * Pairs an image name with its URL; the empty constructor allows the fields to be set afterwards.
 */
package com.garvidex.owner.body;


public class ImagesBean {
    public String imgName;
    public String imgUrl;

    public ImagesBean(String imgName, String imgUrl) {
        this.imgName = imgName;
        this.imgUrl = imgUrl;
    }
    public ImagesBean(){}
}
