package com.velravik.sdk.device.service.response;

/**
 * Told the result of asking a panoramic device for its lens template.
 */
public interface EapilGetTemplateHandler {
    void onGetTemplateSucceed(String euid, String eptemplate);

    void onGetTemplateFailed(int code);
}
