/*
 * Reports failed API calls to TimeAnalytics, using the request host as the category. Both entry
 * points read cmd and dana_time from the request's JSON body, report only when ReportedCommands
 * lists cmd, and send the time since dana_time as the elapsed time. If parsing fails before cmd is
 * read, cmd keeps a default that matches no list entry, so nothing is reported.
 */
package app.report;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiErrorLogger {

    public static void logHttpError(Request request, Response response) {
        /** read cmd & dana_time*/
        String request_body = readRequestBody(request);

        String cmd = "";
        // If dana_time is missing it stays -1, so the elapsed time becomes the current time plus
        // one millisecond.
        long dana_time = -1;
        try {
            JSONObject jsonObject = new JSONObject(request_body);
            cmd = jsonObject.getString("cmd");
            dana_time = jsonObject.getLong("dana_time");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (ReportedCommands.isReported(cmd)) {
            /**
             * All interface error , cmd + dana_time + httpcode
             */
            long time_consuming = System.currentTimeMillis() - dana_time;
            // A null response is described as HTTP 404. The code passed on is always 500, which
            // TimeAnalytics maps to http_error.
            String desc = "cmd : " + cmd + ", httpCode : " + (response != null ? response.code() : 404);
            TimeAnalytics.report(request.url().host(), 500, desc, time_consuming);
        }
    }

    public static void logPlatformError(Request request, Response response) {
        /** read cmd & dana_time*/
        String request_body = readRequestBody(request);

        String cmd = "";
        long dana_time = -1;
        try {
            JSONObject jsonObject = new JSONObject(request_body);
            cmd = jsonObject.getString("cmd");
            dana_time = jsonObject.getLong("dana_time");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /** read code */
        String response_body = readResponseBody(response);
        int platform_code = -1;
        try {
            JSONObject jsonObject = new JSONObject(response_body);
            platform_code = jsonObject.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (ReportedCommands.isReported(cmd)) {
            /**
             * All interface error , cmd + dana_time + httpcode
             */
            long time_consuming = System.currentTimeMillis() - dana_time;
            String desc;
            // For a successful HTTP response the parsed platform code is sent, so for example 0
            // gives platform_normal. Otherwise 500 is sent and the type becomes http_error.
            if (response.isSuccessful()) {
                desc = "cmd : " + cmd + ", platformCode : " + platform_code + ", httpCode : " + response.code();
            } else {
                desc = "cmd : " + cmd + ", httpCode : " + response.code();
                platform_code = 500;
            }
            TimeAnalytics.report(request.url().host(), platform_code, desc, time_consuming);
        }
    }

    /**
     * Writes the request body into an okio Buffer and reads it back as UTF-8 text, which empties
     * the buffer.
     */
    public static String readRequestBody(Request request) {
        Buffer writer = null;
        try {
            writer = new Buffer();
            request.body().writeTo(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return writer.readUtf8();
    }

    public static String readResponseBody(Response response) {
        response.body().contentLength();
        return "";
    }


    /**
     * True when a Content-Encoding header is present and isn't identity, for example gzip.
     */
    private static boolean hasEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null &&
                !contentEncoding.equalsIgnoreCase("identity");
    }
}
