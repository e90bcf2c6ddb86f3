/*
 * Carries flag and type as strings, both null until set.
 */
package com.garvidex.owner.body;


public class GetMessageListBody extends XBody {
    public String flag;
    public String type;
}
