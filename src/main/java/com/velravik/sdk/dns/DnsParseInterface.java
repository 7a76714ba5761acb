/*
 * Retrofit service for the DNS query endpoint. Both methods POST a DnsParseRequest to a full URL
 * given on each call and decode a DnsParseResponse, one as a Call and one as an Observable.
 */
package com.velravik.sdk.dns;

import com.velravik.sdk.http.annotation.ApiVersion;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

@ApiVersion(ApiVersion.Version.CMS_V3)
public interface DnsParseInterface {

    @POST
    Call<DnsParseResponse> parseDns(@Url String mainUrl, @Body DnsParseRequest request);

    @POST
    Observable<DnsParseResponse> rxParseDns(@Url String normalUrl, @Body DnsParseRequest request);
}
