package com.garvidex.owner.constant;

/**
 * 第三方平台配置
 */
public class AppConfigConstant {

    /**
     * 微信开放平台 AppID
     */
    public static final String APP_ID = "wx5c0e4a1b2d3f6789";
}
