/*
 * Carries orderId along with the cancel mode and cancel reason as strings.
 */
package com.garvidex.owner.body;


public class CancelOrderBody extends XBody {
    public String cancelOrderMode;
    public String cancelOrderReason;
    public String orderId;
}
