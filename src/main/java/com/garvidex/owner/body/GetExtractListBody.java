/*
 * Paged query that defaults to page 1, size 10 and belong 1.
 */
package com.garvidex.owner.body;


public class GetExtractListBody extends XBody {
    public int belong = 1;
    public int page = 1;
    public int size = 10;

}
