/*
 * Declares fourteen v5 account calls as a Retrofit service whose method and type names refer to
 * third-party accounts, email or phone binding, complaints, password checks, access tokens and
 * changes of a bound account. Each method posts its request object as the body, serialized by
 * whatever converter the Retrofit instance uses, and returns an RxJava 1 Observable of the
 * matching response type. All the methods post to one identical path, so the URL cannot tell them
 * apart and only the body differs. No request is sent until the returned Observable is subscribed.
 */
package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.v5.thirdlogin.AccountComplaintRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.BindEmailOrPhoneRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.BindThirdAccountRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.ConnectEmailOrPhoneRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.EmailOrPhoneCheckRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.EmailOrPhoneVerifyRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.GetDeveloperAccRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.PlugConnectEmailOrPhoneRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.ProduceAccessTokenRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.UnbindThirdAccountRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.UserChangeBindAccCheckRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.UserChangeBindAccRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.UserHasThirdAccountRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.VerifyUserPassRequset;
import com.velravik.sdk.platform.response.v5.thirdlogin.AccountComplaintResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.BindEmailOrPhoneResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.BindThirdAccountResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.ConnectEmailOrPhoneResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.EmailOrPhoneCheckResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.EmailOrPhoneVerifyResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.GetDeveloperAccResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.PlugConnectEmailOrPhoneResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.ProduceAccessTokenResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.UnbindThirdAccountResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.UserChangeBindAccCheckResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.UserChangeBindAccResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.UserHasThirdAccountResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.VerifyUserPassResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * ApiVersion and Host are the SDK's own annotations, not Retrofit's. They sit on the interface
 * rather than on single methods, so they apply alike to every call declared here, including any
 * method added later.
 */
@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface ThirdAccInterface {

    /**
     * %1s is a java.util.Formatter specifier, not a Retrofit {name} placeholder, and token=
     * carries no value. No parameter of these methods fills either, so Retrofit's own parameter
     * handling leaves the path as written.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<AccountComplaintResponse> accComplaint(@Body AccountComplaintRequest request);

    /**
     * As with each method here, the Observable makes the HTTP call on subscription. It emits one
     * parsed response and completes, or fails on a network error or a non-2xx status. Subscribing
     * twice sends the request twice.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<BindEmailOrPhoneResponse> bindEmailorPhone(@Body BindEmailOrPhoneRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<BindThirdAccountResponse> bindThirdAccount(@Body BindThirdAccountRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<EmailOrPhoneCheckResponse> checkEmailorPhone(@Body EmailOrPhoneCheckRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<ConnectEmailOrPhoneResponse> connectEmailorPhone(@Body ConnectEmailOrPhoneRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<PlugConnectEmailOrPhoneResponse> connectPlugEmialOrPhone(@Body PlugConnectEmailOrPhoneRequest request);

    /**
     * The method named for a check code takes UserChangeBindAccRequest. The Check-named request
     * and response types belong to verifyChangeBindAccCheckCode.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserChangeBindAccResponse> getChangeBindAccCheckCode(@Body UserChangeBindAccRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<GetDeveloperAccResponse> getDevloperAcc(@Body GetDeveloperAccRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<ProduceAccessTokenResponse> produceAccestoken(@Body ProduceAccessTokenRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UnbindThirdAccountResponse> unbindThirdAccount(@Body UnbindThirdAccountRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserHasThirdAccountResponse> userHasThirdAcc(@Body UserHasThirdAccountRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserChangeBindAccCheckResponse> verifyChangeBindAccCheckCode(@Body UserChangeBindAccCheckRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<EmailOrPhoneVerifyResponse> verifyEmailorPhone(@Body EmailOrPhoneVerifyRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<VerifyUserPassResponse> verifyUserPass(@Body VerifyUserPassRequset request);
}
