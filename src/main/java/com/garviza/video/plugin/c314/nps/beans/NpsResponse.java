package com.garviza.video.plugin.c314.nps.beans;

/**
 * Envelope of the host's questionnaire answers: responseCode "200" means success.
 */
public class NpsResponse<T> {
    private String responseCode;
    private T responseData;

    public String getResponseCode() {
        return this.responseCode;
    }

    public T getResponseData() {
        return this.responseData;
    }
}
