/*
 * Carries feedback content, mobile, status and type, all as strings.
 */
package com.garvidex.owner.body;


public class RequestFeedbackBody extends XBody {
    public String content;
    public String mobile;
    public String status;
    public String type;
}
