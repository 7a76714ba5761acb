/*
 * Base OkHttp interceptor that prepares each API call, sends it, and can resend it once after
 * re-authentication. A request first receives the subclass's headers and then passes through the
 * subclass's rewriteRequest. Once DNS resolution has finished, its host is swapped for the
 * resolved IP, and a failed attempt is repeated on a port chosen by NetPortManager; otherwise it
 * is sent as is. A 2xx response whose JSON code signals token expiry, forced logout or 1004 asks
 * the AuthFailureInterceptor to re-authenticate, and on success the request is rebuilt and sent
 * again. retryPending is shared across calls through this instance.
 */
package com.velravik.sdk.http.okhttp.intercept.http;

import android.content.Intent;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.dns.resolver.DnsResolver;
import com.velravik.sdk.forcelogout.ForceLogoutUtil;
import com.velravik.sdk.netport.NetPortManager;
import com.velravik.sdk.netstate.util.NetStateBaseUtil;
import com.velravik.sdk.netstate.util.NetStateDetailUtil;
import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.constant.base.ResultCode;
import com.velravik.sdk.token.TokenExpiryBroadcaster;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class ApiHttpInterceptor extends AbstractHttpInterceptor
{
    private static final String TAG = "ApiHttp";

    /**
     * Optional; while it is null, invalid responses are returned to the caller without a retry.
     */
    private AuthFailureInterceptor authFailureInterceptor;

    /**
     * Toggled by waitDnsParsed while DNS is in the failed state. When it is true, the next waiting
     * call gives up; when it is false, that call restarts resolution. It is guarded by this
     * instance's lock.
     */
    private boolean retryPending = true;

    public ApiHttpInterceptor()
    {

    }

    /*
    替换url中域名为ip
     */
    private Request resolveDnsHost(Request originRequest) {
        HttpUrl oldUrl = originRequest.url();
        String host = oldUrl.host();
        Map<String, String> map = DnsResolver.getInstance().getResultMap();
        if (map.keySet().contains(host)) {
            String ip = map.get(host);
            HttpUrl newUrl = oldUrl.newBuilder().host(ip).build();
            originRequest = originRequest.newBuilder().url(newUrl).build();
        } else if (map.values().contains(host)) {

        }
        return originRequest;
    }

    public void setAuthFailureInterceptor(AuthFailureInterceptor authFailureInterceptor)
    {
        this.authFailureInterceptor = authFailureInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        // A missing network only triggers the broadcast; the request still proceeds and succeeds
        // or fails on its own.
        if (!NetStateBaseUtil.isAvailable()) {
            sendNetworkDisconnectedBroadcast();
        }
        Request originRequest = chain.request();
        // Headers are built once from the original body, and this same map is reused for the auth
        // retry below.
        Map<String, String> map = buildHeaders(originRequest.body());
        // Headers are applied before rewriteRequest, so subclasses see a request that already
        // carries them and may replace them.
        Request rewriteRequest = rewriteRequest(applyHeaders(originRequest, map));
        Response httpResponse;
        // waitDnsParsed can block, polling every 5 ms while resolution runs. A true result means
        // resolved addresses are ready to use.
        if (waitDnsParsed()) {
            Log.d(TAG, "checkDnsParsed getRetryPortResponse");
            httpResponse = retryWithOtherPort(chain, resolveDnsHost(rewriteRequest));
            // retryWithOtherPort returns null only when the first attempt threw and no other port
            // was found, so that case is surfaced here as an IOException.
            if (httpResponse == null) {
                throw new IOException("retry request with other port failed but error is not throw. see logs.");
            }
        } else {
            httpResponse = chain.proceed(rewriteRequest);
        }

        // Only a 2xx response with a body is inspected; error statuses are returned as they are.
        if (null != httpResponse.body() && httpResponse.isSuccessful())
        {
            // reAuth is called only after the body check fails, and its result decides whether to
            // resend. The resend happens at most once per call.
            if (!isResponseValid(httpResponse) && authFailureInterceptor != null && authFailureInterceptor.reAuth())
            {
                // The resend is rebuilt from the untouched original with the same header map, so
                // header values such as timestamps stay those of the first attempt. It also skips
                // DNS host replacement and the port retry.
                Request newRequest = rewriteRequest(applyHeaders(originRequest, map));
                try
                {
                    Response newResponse = chain.proceed(newRequest);
                    // The first response is closed only once the resend returns. If the resend
                    // throws, the exception is printed and the first response is returned instead.
                    httpResponse.close();
                    return newResponse;
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return httpResponse;
    }

    /*
    发送广播，通知网络断开
     */
    private void sendNetworkDisconnectedBroadcast() {
        // Receivers registered for this action learn that no network was available when a request
        // started.
        Intent intent = new Intent("com.velravik.video.network_disconnected");
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }

    /*
    检查DNS是否解析完成，解析中则等待；解析出错时交替放弃和重新解析
     */
    private boolean waitDnsParsed() {
        // state 2: resolved, 1: resolving, 3: failed
        while (DnsResolver.getInstance().getState() != 2)
        {

            // While resolving, the loop sleeps 5 ms and polls again. An interruption abandons the
            // wait, and the request then goes out without DNS replacement.
            if (DnsResolver.getInstance().getState() == 1)
            {
                try
                {
                    TimeUnit.MILLISECONDS.sleep(5);
                }
                catch (InterruptedException e)
                {
                    return false;
                }
            }
            else if (DnsResolver.getInstance().getState() == 3)
            {
                // In the failed state, callers alternate under the lock: one gives up, and the
                // next restarts resolution and keeps waiting.
                synchronized (this) {
                    if (retryPending) {
                        retryPending = false;
                        return false;
                    } else {
                        retryPending = true;
                        DnsResolver.getInstance().start();
                    }
                }
            }
            else
            {
                // Any other state starts resolution and resets the toggle, so if this start fails,
                // the next check gives up first.
                synchronized (this) {
                    retryPending = true;
                }
                DnsResolver.getInstance().start();
            }
        }

        return true;
    }

    /*
    修改端口，重试
     */
    private Response retryWithOtherPort(Chain chain, Request newRequest) throws IOException {
        // needRetry stays true when the first attempt throws, so both an exception and a non-2xx
        // status lead to a port search.
        boolean needRetry = true;
        Response httpResponse = null;
        try {
            httpResponse = chain.proceed(newRequest);
            needRetry = !httpResponse.isSuccessful();
        } catch (IOException e) {
            Log.e(TAG, "getRetryPortResponse: request failed: " + newRequest.url().host(), e);
        }
        if (!needRetry) {
            return httpResponse;
        }

        // NetPortManager picks a port for this request on the current network and blocks until it
        // is done. A result of -1 means no port was found, and the first outcome is kept.
        int port = NetPortManager.get().newTask(newRequest, NetStateDetailUtil.getCurrentNetId()).syncExecute();
        if(port == -1) {
            return httpResponse;
        }
        // The failed response is closed before the second attempt so that its connection is
        // released.
        if (httpResponse != null) {
            httpResponse.close();
        }
        HttpUrl url = newRequest.url().newBuilder().port(port).build();
        newRequest = newRequest.newBuilder().url(url).build();
        // The second attempt is not checked further; its response or exception goes straight back
        // to intercept.
        return chain.proceed(newRequest);
    }

    /**
     * Subclasses return the headers to add; null or an empty map adds none.
     */
    public abstract Map<String, String> buildHeaders(RequestBody body);


    private Request applyHeaders(Request requestClone, Map<String, String> headers)
    {
        if (headers != null && headers.size() != 0)
        {
            Request.Builder requestBuilder = requestClone.newBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet())
            {
                // header() replaces any existing value with the same name instead of adding a
                // second one.
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
            return requestBuilder.build();
        }
        else
        {
            return requestClone;
        }
    }


    private boolean isResponseValid(Response response)
    {
        // Returns false only for a null response or body, or for a parsed code that is a token
        // expiry code, a force-logout code or 1004. Any other outcome counts as valid.
        if (response == null || response.body() == null)
        {
            Log.w(TAG, "checkA failed, response null");
            return false;
        }
        try
        {
            BufferedSource source = response.body().source();
            // Buffers the whole body and reads a clone of the buffer, so the response body can
            // still be read downstream afterwards.
            source.request(Long.MAX_VALUE);

            String bodyText = source.buffer().clone().readString(Charset.forName("UTF-8"));
            Gson gson = new Gson();
            BaseResponse baseResponse = gson.fromJson(bodyText, BaseResponse.class);

            // Gson returns null for an empty body, which is treated as valid.
            if (baseResponse == null)
            {
                return true;
            }

            // 0: success, 1004: authentication failed
            if (baseResponse.getCode() != ResultCode.SUCCESS) {
                if (TokenExpiryBroadcaster.isTokenExpiredCode(baseResponse.getCode()) || ForceLogoutUtil.isForceLogout(baseResponse.getCode()) ) {
                    return false;
                }
                if (baseResponse.getCode() == 1004) {
                    return false;
                }
            }

            return true;
        }
        catch (IOException | JsonParseException e)
        {
            e.printStackTrace();
            // If the body cannot be read or parsed, the response counts as valid, so no reAuth happens.
            return true;
        }
    }

    /**
     * The default leaves the request unchanged. Subclasses override it, and it runs for both the
     * first send and the auth retry.
     */
    public Request rewriteRequest(Request originRequest)
    {
        return originRequest;
    }
}
