/*
 * Wraps a non-2xx answer from a platform call in an unchecked exception, keeping the status code
 * and message in fields and also in the exception's message text.
 */
package com.velravik.sdk.throwable;

/**
 * A platform call answered with a non-2xx HTTP status.
 */
public class HttpError extends RuntimeException {
    private final int mHttpCode;
    private final String mHttpMessage;

    public HttpError(int httpCode, String httpMessage) {
        super("HttpError httpCode=" + httpCode + ", message=" + httpMessage);
        mHttpCode = httpCode;
        mHttpMessage = httpMessage;
    }

    public int getHttpCode() {
        return mHttpCode;
    }

    public String getHttpMessage() {
        return mHttpMessage;
    }
}
