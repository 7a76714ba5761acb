package com.velravik.libanalytics.http;

/**
 * Outcome of an analytics upload: success (with the push URL and key when asked for them), an
 * error code from the collector, or a failed transfer.
 */
public interface OnNetResponseListener {

    void onPushSuccess(String... strings);

    void onPushEorr(int code);

    void onPushFailed();
}
