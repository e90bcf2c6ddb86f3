/*
 * Carries appVersion, with appType preset to "android" and type preset to 2.
 */
package com.garvidex.owner.body;


public class AppVersionBody extends XBody {
    public String appType = "android";
    public int appVersion;
    public int type = 2;
}
