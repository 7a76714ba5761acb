/*
 * Turns an API timing result into a broadcast Intent with action ACTION_TIME_ANALYTICS. The Intent
 * carries the category, a result type derived from a numeric code, a description tag and the
 * elapsed time.
 */
package app.report;

import android.content.Intent;

import com.velravik.sdk.Velravik;

/**
 * Broadcasts interface time analytics with the extras type, tag, category and time.
 */
public class TimeAnalytics {
    public static final String ACTION_TIME_ANALYTICS = "com.velravik.video.sdk.intent.Interface_Time_Analytics";

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TAG = "tag";
    private static final String EXTRA_CATEGORY = "category";
    private static final String EXTRA_TIME = "time";

    public static final String RESULT_PLATFORM_NORMAL = "platform_normal";
    /**
     * 平台错误
     */
    public static final String RESULT_PLATFORM_ERROR = "platform_error";
    public static final String RESULT_HTTP_ERROR = "http_error";

    /**
     * 成功
     */
    public static final String RESULT_SUCCESS = "success";
    /**
     * 失败
     */
    public static final String RESULT_FAILURE = "failure";


    private static final int HTTP_ERROR_CODE = 500;
    private static final int CODE_FAILURE = -1001;
    private static final int CODE_SUCCESS = -1002;

    /**
     * Codes map as follows: -1002 gives success, -1001 failure, 0 platform_normal, 500 http_error,
     * and any other value platform_error; so ApiErrorLogger's 500 appears as http_error.
     */
    public static void report(String category, int code, String tag, long time) {
        // When called from ApiErrorLogger, the category is the request's host name.
        Intent intent = new Intent(ACTION_TIME_ANALYTICS);
        intent.putExtra(EXTRA_CATEGORY, category);
        if (code == CODE_SUCCESS) {
            intent.putExtra(EXTRA_TYPE, RESULT_SUCCESS);
        } else if (code == CODE_FAILURE) {
            intent.putExtra(EXTRA_TYPE, RESULT_FAILURE);
        } else if (code == 0) {
            intent.putExtra(EXTRA_TYPE, RESULT_PLATFORM_NORMAL);
        } else if (code == HTTP_ERROR_CODE) {
            intent.putExtra(EXTRA_TYPE, RESULT_HTTP_ERROR);
        } else {
            //code Platform-error
            intent.putExtra(EXTRA_TYPE, RESULT_PLATFORM_ERROR);
        }
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_TIME, time);
        // The broadcast goes out through the context held by Velravik.get().getBuilder().
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }

}
