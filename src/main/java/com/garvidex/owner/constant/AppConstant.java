package com.garvidex.owner.constant;

/**
 * 应用常量
 */
public class AppConstant {

    /**
     * 房客版 App 下载页
     */
    public static final String HTML_FANGKE_APP_DOWNLOAD_HTML = "http://www.rental-app.example/download/tenant.html";
}
