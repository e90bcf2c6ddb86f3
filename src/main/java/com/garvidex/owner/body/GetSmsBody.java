/*
 * Carries a mobile number and a type string.
 */
package com.garvidex.owner.body;

public class GetSmsBody extends XBody {
    public String mobile;
    public String type;
}
