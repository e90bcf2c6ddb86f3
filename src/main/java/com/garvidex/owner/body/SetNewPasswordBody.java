/*
 * Carries mobile, verifyCode, newPassword and retypePassword, all as strings.
 */
package com.garvidex.owner.body;

public class SetNewPasswordBody extends XBody {
    public String mobile;
    public String newPassword;
    public String retypePassword;
    public String verifyCode;
}
