/*
 * Paged query that defaults to page 1 and size 10, plus a queryFlag.
 */
package com.garvidex.owner.body;


public class GetListBody extends XBody {
    public int page = 1;
    public int size = 10;
    public int queryFlag;
}
