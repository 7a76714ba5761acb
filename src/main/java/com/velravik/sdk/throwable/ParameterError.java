package com.velravik.sdk.throwable;

/**
 * A platform request failed its own parameter check and was not sent.
 */
public class ParameterError extends RuntimeException {
    public ParameterError() {
        super("ParameterError: request parameters are invalid");
    }
}
