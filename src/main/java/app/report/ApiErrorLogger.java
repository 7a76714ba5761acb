package app.report;

import d.G;
import d.P;
import d.V;

import e.g_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiErrorLogger {

    /**
     * Only commands listed in ReportedCommands are reported. Passing 500 always gives type
     * http_error. A null response shows httpCode 404 in the description.
     */
    public static void logHttpError(P request, V response) {
        /** read cmd & dana_time*/
        String request_body = readRequestBody(request);

        // These defaults stay when the body is not JSON or lacks a key. With cmd still empty,
        // isReported returns false and nothing is sent. If only dana_time fails, time_consuming
        // becomes current time plus one.
        String cmd = "";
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
            String desc = "cmd : " + cmd + ", httpCode : " + (response != null ? response.e() : 404);
            TimeAnalytics.report(request.h().h(), 500, desc, time_consuming);
        }
    }

    /**
     * A null response is dereferenced, so a response is required here.
     */
    public static void logPlatformError(P request, V response) {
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
            // When response.i() is false, the code is forced to 500, so the type becomes
            // http_error. Otherwise the platform code picks normal (0) or platform_error.
            if (response.i()) {
                desc = "cmd : " + cmd + ", platformCode : " + platform_code + ", httpCode : " + response.e();
            } else {
                desc = "cmd : " + cmd + ", httpCode : " + response.e();
                platform_code = 500;
            }
            TimeAnalytics.report(request.h().h(), platform_code, desc, time_consuming);
        }
    }

    public static String readRequestBody(P request) {
        g_2 writer = null;
        try {
            writer = new g_2();
            request.a().writeTo(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return writer.B();
    }

    public static String readResponseBody(V response) {
        response.a().contentLength();
        return "";
    }


    /**
     * True only when a Content-Encoding header exists and is not "identity", compared ignoring
     * case.
     */
    private static boolean hasEncoding(G headers) {
        String contentEncoding = headers.b("Content-Encoding");
        return contentEncoding != null &&
                !contentEncoding.equalsIgnoreCase("identity");
    }
}
