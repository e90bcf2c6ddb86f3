/*
 * Every field is a string, including page, size and its own sing.
 */
package com.garvidex.owner.body;

public class ProfitTypeListBody {
    public String belong;
    public String page;
    public String profitType;
    public String queryType;
    public String sing;
    public String size;
}
