package com.velravik.cloud.pay.base;

/**
 * Outer body posted to the pay web pages. The page parameters go either as an object
 * (params_obj) or as a JSON string (params), depending on the pay server version.
 */
public class NewPostEntity {
    public boolean activity;
    public int activity_id;
    public String view_str;
    public String params;
    public BasePayWebPagePostEntity params_obj;
}
