/*
 * Carries mobile and verifyCode along with loginType, userType and registrationId strings.
 */
package com.garvidex.owner.body;

public class RequestSmsLoginBody extends XBody {
    public String loginType;
    public String mobile;
    public String registrationId;
    public String userType;
    public String verifyCode;
}
