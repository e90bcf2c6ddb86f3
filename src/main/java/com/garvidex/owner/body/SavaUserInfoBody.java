/*
 * Carries a nickname and a photo string, both null until set.
 */
package com.garvidex.owner.body;

public class SavaUserInfoBody extends XBody {
    public String nickname;
    public String photo;
}
