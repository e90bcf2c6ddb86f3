/*
 * The paging fields start at 0 here, and orderStatus is marked ValueNoSing.
 */
package com.garvidex.owner.body;


public class GetOrderListBody extends XBody {
    public int page;
    public int queryFlag;
    public int size;
    @ValueNoSing
    public String orderStatus;
}
