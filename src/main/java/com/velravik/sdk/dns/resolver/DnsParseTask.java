/*
 * Sends one synchronous DNS lookup: serializes a new DnsParseRequest to JSON, POSTs it to the
 * given URL with the supplied OkHttp client, and returns the parsed response wrapped in a
 * DnsParseResult. Null inputs, a non-2xx status or any exception all return null, which the
 * resolver pipeline treats as a failed endpoint.
 */
package com.velravik.sdk.dns.resolver;

import app.DeviceLogReportCache;

import com.velravik.sdk.dns.DnsParseRequest;
import com.velravik.sdk.dns.DnsParseResponse;
import com.velravik.sdk.dns.DnsParseResult;
import com.velravik.sdk.utils.LogUtil;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DnsParseTask {


    private final OkHttpClient client;
    private String host;
    DeviceLogReportCache reportCache = DeviceLogReportCache.getInstance();

    public DnsParseTask(OkHttpClient client, String host) {
        this.client = client;
        this.host = host;
    }

    /**
     * Blocks the calling thread; DnsResolver runs it on the Rx io scheduler.
     */
    public DnsParseResult parse() {
        if (client == null || host == null) {
            LogUtil.i("dnsParse", "mOkHttpClient || host is null");
            return null;
        }
        LogUtil.i("dnsParse", "into parse，" + " host = " + host);

        Gson gson = new Gson();
        DnsParseRequest dnsParseRequest = new DnsParseRequest(0);
        String parseJson = gson.toJson(dnsParseRequest);
        LogUtil.i("dnsParse", "parseJson = " + parseJson);
        // The body is the Gson JSON of the request object, including its domain list.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), parseJson);
        Request request = new Request.Builder()
                .url(host)
                .post(body)
                .build();

        okhttp3.Call call = client.newCall(request);
        Response response = null;

        try {

            response = call.execute();
            LogUtil.i("dnsParse", "res code  = " + response.code());
            // isSuccessful covers status codes 200 to 299. For example, a 404 falls to the else
            // branch and the method returns null.
            if (response.isSuccessful()) {
                // string() reads the whole body once. A body Gson cannot parse throws, is caught
                // below, and the method returns null.
                String respBody = response.body().string();
                LogUtil.e("dnsParse", "dns parse host = " + host + "; dns parse result = " + respBody);
                DnsParseResponse dnsParseResponse = gson.fromJson(respBody, DnsParseResponse.class);
                return new DnsParseResult(dnsParseResponse);
            } else {
                String errorBody = null;
                if (response.body() != null) {
                    // The error body is read only for the log line.
                    errorBody = response.body().string();
                }
                LogUtil.e("dnsParse", "dns parse failed, host=" + host + ", result=" + errorBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("dnsParse", "dns parse failed IOException, host = " + host+"; e : "+e.getMessage());
        } finally {
            // Closes the response on every path, including the return inside the try block.
            if (response != null) {
                response.close();
            }
        }
        return null;
    }

}
