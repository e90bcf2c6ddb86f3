/*
 * Carries an authCode along with identifier, identityType, appCode, registrationId and userType
 * strings.
 */
package com.garvidex.owner.body;

public class OtherLoginBody extends XBody {
    public String appCode;
    public String authCode;
    public String identifier;
    public String identityType;
    public String registrationId;
    public String userType;
}
