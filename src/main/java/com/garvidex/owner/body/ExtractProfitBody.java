/*
 * Carries an account id, the amount as text and an isInvoice flag, with belong preset to 1.
 */
package com.garvidex.owner.body;


public class ExtractProfitBody extends XBody {
    public int belong = 1;
    public String extractAccountId;
    public String extractAllAmount;
    public int isInvoice;
}
