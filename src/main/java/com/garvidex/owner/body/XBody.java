/*
 * Base body whose only field, sing, is inherited by every subclass.
 */
package com.garvidex.owner.body;


public class XBody {
    public String sing;
}
