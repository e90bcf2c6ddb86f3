/*
 * Holds a numeric code and a msg text as public fields.
 */
package com.garvidex.owner.base;

public class BaseEntity {
    public int code;
    public String msg;
}
