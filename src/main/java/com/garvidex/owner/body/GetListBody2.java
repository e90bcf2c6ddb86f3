/*
 * Paged query whose only fields are page and size, defaulting to 1 and 10.
 */
package com.garvidex.owner.body;


public class GetListBody2 extends XBody {
    public int page = 1;
    public int size = 10;
}
