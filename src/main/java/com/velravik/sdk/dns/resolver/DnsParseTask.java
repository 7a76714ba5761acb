package com.velravik.sdk.dns.resolver;

import app.DeviceLogReportCache;

import com.velravik.sdk.dns.DnsParseRequest;
import com.velravik.sdk.dns.DnsParseResponse;
import com.velravik.sdk.dns.DnsParseResult;
import com.velravik.sdk.utils.LogUtil;
import com.google.gson.Gson;

import d.J;
import d.M;
import d.P;
import d.U;
import d.V;

public class DnsParseTask {


    private final M client;
    private String host;
    DeviceLogReportCache reportCache = DeviceLogReportCache.getInstance();

    public DnsParseTask(M client, String host) {
        this.client = client;
        this.host = host;
    }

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
        U body = U.create(J.b("application/json"), parseJson);
        P request = new P.a_2()
                .b(host)
                .c(body)
                .a();

        d.n call = client.a(request);
        V response = null;

        try {

            response = call.execute();
            LogUtil.i("dnsParse", "res code  = " + response.e());
            if (response.i()) {
                String respBody = response.a().string();
                LogUtil.e("dnsParse", "dns parse host = " + host + "; dns parse result = " + respBody);
                DnsParseResponse dnsParseResponse = gson.fromJson(respBody, DnsParseResponse.class);
                return new DnsParseResult(dnsParseResponse);
            } else {
                String errorBody = null;
                if (response.a() != null) {
                    errorBody = response.a().string();
                }
                LogUtil.e("dnsParse", "dns parse failed, host=" + host + ", result=" + errorBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("dnsParse", "dns parse failed IOException, host = " + host+"; e : "+e.getMessage());
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return null;
    }

}
