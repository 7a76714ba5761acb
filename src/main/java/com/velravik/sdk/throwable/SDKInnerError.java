package com.velravik.sdk.throwable;

/**
 * A failure inside the SDK while sending a platform request or reading its answer.
 */
public class SDKInnerError extends RuntimeException {
    public SDKInnerError(String message) {
        super("SDKInnerError: " + message);
    }
}
