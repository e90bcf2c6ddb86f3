/*
 * Bundles mobile, verifyCode, password and identity fields into one XBody subclass, which also
 * inherits sing.
 */
package com.garvidex.owner.body;


public class BindingMobileBody extends XBody {
    public String appCode;
    public String identifier;
    public String identityType;
    public String mobile;
    public String password;
    public String userType;
    public String verifyCode;
}
