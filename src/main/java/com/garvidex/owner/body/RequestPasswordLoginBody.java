/*
 * Carries mobileOrEmailOrName, password, loginType, userType and registrationId, all as strings.
 */
package com.garvidex.owner.body;

public class RequestPasswordLoginBody extends XBody {
    public String loginType;
    public String mobileOrEmailOrName;
    public String password;
    public String registrationId;
    public String userType;
}
