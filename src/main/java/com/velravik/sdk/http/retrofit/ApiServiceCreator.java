/*
 * Builds Retrofit service proxies for an API interface class, using annotations on that class to
 * choose the base URL and the OkHttp client. createService and createRxService build a new
 * Retrofit on every call, through buildRetrofit or buildRxRetrofit, and both of those run
 * getBaseUrl and getOkHttpClient. So the DNS result map and the current usable port are read again
 * each time a service is created.
 */
package com.velravik.sdk.http.retrofit;

import android.text.TextUtils;

import com.velravik.sdk.dns.resolver.DnsResolver;
import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.ApiVersionAnnotationParser;
import com.velravik.sdk.http.annotation.HostAnnotationParser;
import com.velravik.sdk.http.annotation.PortAnnotationParser;
import com.velravik.sdk.http.annotation.UrlAnnotationParser;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientManager;
import com.velravik.sdk.netport.NetPortManager;
import com.velravik.sdk.netstate.util.NetStateDetailUtil;

import okhttp3.OkHttpClient;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceCreator<T> {
    private Class<T> apiClass;

    public ApiServiceCreator(Class<T> clazz) {

        this.apiClass = clazz;
    }

    /**
     * Resolves the base URL in a fixed priority order: a Url annotation value wins outright, then
     * a host from the Host annotation plus a port, and otherwise a fixed default URL.
     */
    private String getBaseUrl(Class cmsApiInterfaceClass) {
        // 0. 优先检测@Url注解
        if (UrlAnnotationParser.isAnnotationPresent(cmsApiInterfaceClass)) {
            return UrlAnnotationParser.getUrlString(cmsApiInterfaceClass);
        }
        // 1. 检测注解，拼接@Port
        if(HostAnnotationParser.isAnnotationPresent(cmsApiInterfaceClass)){
            StringBuilder stringBuilder = new StringBuilder();
            String hostString = HostAnnotationParser.getHostString(cmsApiInterfaceClass);
            // If the DNS resolver has a non-empty mapping for the annotated host, that value
            // replaces it; a null map, a missing entry or an empty entry keeps the annotated host.
            Map<String, String> hostMap = DnsResolver.getInstance().getResultMap();
            if(hostMap != null){
                String iPString = hostMap.get(hostString);
                if(!TextUtils.isEmpty(iPString))
                    hostString = iPString;
            }
            if(!hostString.contains("http:") && ! hostString.contains("https:")){
                stringBuilder.append("https://");
            }

            stringBuilder.append(hostString);
            stringBuilder.append(":");
            if(PortAnnotationParser.isAnnotationPresent(cmsApiInterfaceClass)){
                stringBuilder.append(PortAnnotationParser.getPort(cmsApiInterfaceClass));
            }else{
                // Without a port annotation, the port comes from NetPortManager for the current
                // network id, so the same interface can get a different URL on another network.
                stringBuilder.append(NetPortManager.get().getUsablePort(NetStateDetailUtil.getCurrentNetId()));
            }
            return stringBuilder.toString();
        }

        // 2. 指定默认URL
        return "https://default/";
    }

    private OkHttpClient getOkHttpClient(Class cmsApiInterfaceClass) {
        if (cmsApiInterfaceClass == null) {
            throw new NullPointerException("cmsApiInterface is null");
        }
        // The API version read from the interface class selects which client OkHttpClientManager
        // hands back.
        ApiVersion.Version apiVersion = ApiVersionAnnotationParser.getApiVersion(cmsApiInterfaceClass);
        return OkHttpClientManager.getInstance().getClient(apiVersion);
    }

    public T createRxService() {
        if (apiClass == null) {
            throw new NullPointerException("Class is null");
        }

        Retrofit retrofit = buildRxRetrofit(apiClass);
        return retrofit.create(apiClass);
    }

    public T createService() {
        if (apiClass == null) {
            throw new NullPointerException("Class is null");
        }

        Retrofit retrofit = buildRetrofit(apiClass);
        return retrofit.create(apiClass);
    }

    /**
     * 构建Retrofit客户端。
     */
    public Retrofit buildRetrofit(Class cmsApiInterfaceClass) {
        if (cmsApiInterfaceClass == null) {
            throw new NullPointerException("CmsApiInterClass is null");
        }

        // Plain variant: no call adapter is added, and responses go through the stock Gson
        // converter, so the result-code check in GsonResponseBodyConverter does not run here.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getBaseUrl(cmsApiInterfaceClass))
                .client(getOkHttpClient(cmsApiInterfaceClass));
        return builder.build();
    }

    public Retrofit buildRxRetrofit(Class cmsApiInterfaceClass) {
        if (cmsApiInterfaceClass == null) {
            throw new NullPointerException("CmsApiInterfaceClass is null");
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        // Rx variant: the RxJava adapter lets interface methods return Observables, and the
        // package's own converter factory makes any non-success result code fail the call.
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonRetrofitConverterFactory.create())
                .baseUrl(getBaseUrl(cmsApiInterfaceClass))
                .client(getOkHttpClient(cmsApiInterfaceClass));

        return builder.build();
    }
}
