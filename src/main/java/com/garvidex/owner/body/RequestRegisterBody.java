/*
 * Carries mobile, password, verifyCode, userType and registrationId as strings.
 */
package com.garvidex.owner.body;


public class RequestRegisterBody extends XBody {
    public String mobile;
    public String password;
    public String registrationId;
    public String userType;
    public String verifyCode;
}
