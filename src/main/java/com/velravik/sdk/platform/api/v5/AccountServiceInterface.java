/*
 * Retrofit declarations for account calls: registration, password reset, login and tokens, profile
 * edits, agreements, QR codes and device records. Every method posts its request object as the
 * body to the same user path and returns an RxJava 1 Observable of the matching response type.
 * With Retrofit's RxJava adapter, the request goes out only when that Observable is subscribed.
 */
package com.velravik.sdk.platform.api.v5;

import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.annotation.Host;
import com.velravik.sdk.platform.request.v5.reg.CommonDeviceRecordCheckRequest;
import com.velravik.sdk.platform.request.v5.reg.CommonDeviceRecordRequest;
import com.velravik.sdk.platform.request.v5.reg.GetUserAgreementRequest;
import com.velravik.sdk.platform.request.v5.reg.UserForgetPwdCheckRequest;
import com.velravik.sdk.platform.request.v5.reg.UserForgetPwdRequest;
import com.velravik.sdk.platform.request.v5.reg.UserRegCheckRequest;
import com.velravik.sdk.platform.request.v5.reg.UserRegRequest;
import com.velravik.sdk.platform.request.v5.reg.VerifyUserNameRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.DeleteDeviceRecordRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.EditDeviceRecordNameRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.GetAllDeviceRecordRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.GetDeviceLockRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.SetDeviceLockRequest;
import com.velravik.sdk.platform.request.v5.userinfo.AcceptAIUserAgreementRequest;
import com.velravik.sdk.platform.request.v5.userinfo.AcceptUserAgreementRequest;
import com.velravik.sdk.platform.request.v5.userinfo.GetUserNameByQrCodeRequest;
import com.velravik.sdk.platform.request.v5.userinfo.GetUserQrCodeRequest;
import com.velravik.sdk.platform.request.v5.userinfo.UserAIAgreementCheckRequest;
import com.velravik.sdk.platform.request.v5.userinfo.UserAgreementCheckRequest;
import com.velravik.sdk.platform.request.v5.userinfo.UserEditRequest;
import com.velravik.sdk.platform.request.v5.userinfo.UserInfoRequest;
import com.velravik.sdk.platform.request.v5.userinfo.UserInfosRequest;
import com.velravik.sdk.platform.request.v5.userinfo.UserSetLikeNameRequest;
import com.velravik.sdk.platform.request.v5.userinfo.UserSetPhotoRequest;
import com.velravik.sdk.platform.request.v5.userinfo.UserSetSignRequest;
import com.velravik.sdk.platform.request.v5.userlogin.RefreshAccessTokenRequest;
import com.velravik.sdk.platform.request.v5.userlogin.UserLoginRequest;
import com.velravik.sdk.platform.request.v5.userlogin.UserLogoutRequest;
import com.velravik.sdk.platform.response.v5.thirdlogin.DeleteDeviceRecordResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.EditDeviceRecordNameResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.GetAllDeviceRecordResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.GetDeviceLockResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.SetDeviceLockResponse;
import com.velravik.sdk.platform.response.v5.userinfo.AcceptAIUserAgreementResponse;
import com.velravik.sdk.platform.response.v5.userinfo.AcceptUserAgreementResponse;
import com.velravik.sdk.platform.response.v5.userinfo.GetUserNameByQrCodeResponse;
import com.velravik.sdk.platform.response.v5.userinfo.GetUserQrCodeResponse;
import com.velravik.sdk.platform.response.v5.userinfo.UserAIAgreementCheckResponse;
import com.velravik.sdk.platform.response.v5.userinfo.UserAgreementCheckResponse;
import com.velravik.sdk.platform.response.v5.userinfo.UserEditResponse;
import com.velravik.sdk.platform.response.v5.userinfo.UserInfoResponse;
import com.velravik.sdk.platform.response.v5.userinfo.UserInfosResponse;
import com.velravik.sdk.platform.response.v5.userinfo.UserSetLikeNameResponse;
import com.velravik.sdk.platform.response.v5.userinfo.UserSetPhotoResponse;
import com.velravik.sdk.platform.response.v5.userinfo.UserSetSignResponse;
import com.velravik.sdk.platform.response.v5.userlogin.RefreshAccessTokenResponse;
import com.velravik.sdk.platform.response.v5.userlogin.UserLoginResponse;
import com.velravik.sdk.platform.response.v5.userlogin.UserLogoutResponse;
import com.velravik.sdk.platform.response.v5.userreg.CommonDeviceRecordCheckResponse;
import com.velravik.sdk.platform.response.v5.userreg.CommonDeviceRecordResponse;
import com.velravik.sdk.platform.response.v5.userreg.GetUserAgreementResponse;
import com.velravik.sdk.platform.response.v5.userreg.UserForgetPwdCheckResponse;
import com.velravik.sdk.platform.response.v5.userreg.UserForgetPwdResponse;
import com.velravik.sdk.platform.response.v5.userreg.UserRegCheckResponse;
import com.velravik.sdk.platform.response.v5.userreg.UserRegResponse;
import com.velravik.sdk.platform.response.v5.userreg.VerifyUserNameResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit itself does not act on these two type annotations; they take effect only if the code
 * that creates the service reads them.
 */
@ApiVersion(ApiVersion.Version.CMS_V5)
@Host("video-cms.example")
public interface AccountServiceInterface {

    /**
     * The leading slash makes Retrofit resolve each path against the base URL's host, dropping any
     * path the base URL has. Pairs with userAIAgreementCheck, and both take their types from the
     * userinfo packages.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<AcceptAIUserAgreementResponse> acceptAIUserAgreement(@Body AcceptAIUserAgreementRequest request);

    /**
     * Pairs with userAgreementCheck, while getUserAgreement takes its request from the reg package
     * instead.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<AcceptUserAgreementResponse> acceptUserAgreement(@Body AcceptUserAgreementRequest request);

    /**
     * Check step for sendMsgToCommonDevice; both use CommonDeviceRecord types, with requests in
     * reg and responses in userreg.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<CommonDeviceRecordCheckResponse> checkCommonDevice(@Body CommonDeviceRecordCheckRequest request);

    /**
     * Pairs with forgetPassword; their request and response types differ only by Check in the
     * name.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserForgetPwdCheckResponse> checkForgetPassword(@Body UserForgetPwdCheckRequest request);

    /**
     * Pairs with register, following the same reg/userreg split of request and response packages.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserRegCheckResponse> checkUserReg(@Body UserRegCheckRequest request);

    /**
     * Sends the VerifyUserName request and response types from reg and userreg.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<VerifyUserNameResponse> checkVerifyCode(@Body VerifyUserNameRequest request);

    /**
     * One of five device-record and device-lock calls whose request and response types live in the
     * thirdlogin packages.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<DeleteDeviceRecordResponse> deleteDeviceRecord(@Body DeleteDeviceRecordRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<EditDeviceRecordNameResponse> editDeviceRecordName(@Body EditDeviceRecordNameRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserForgetPwdResponse> forgetPassword(@Body UserForgetPwdRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<GetAllDeviceRecordResponse> getAllDeviceRecord(@Body GetAllDeviceRecordRequest request);

    /**
     * Read side of setDeviceLock.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<GetDeviceLockResponse> getDeviceLock(@Body GetDeviceLockRequest request);

    /**
     * The body is GetUserQrCodeRequest; getUsernameByQrcode uses the separate GetUserNameByQrCode
     * types.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<GetUserQrCodeResponse> getQrcode(@Body GetUserQrCodeRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<GetUserAgreementResponse> getUserAgreement(@Body GetUserAgreementRequest request);

    /**
     * Single-user form; getUserInfos uses the plural UserInfos types.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserInfoResponse> getUserInfo(@Body UserInfoRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserInfosResponse> getUserInfos(@Body UserInfosRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<GetUserNameByQrCodeResponse> getUsernameByQrcode(@Body GetUserNameByQrCodeRequest request);

    /**
     * login, logout and refreshAccessToken all take their types from the userlogin packages.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserLoginResponse> login(@Body UserLoginRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserLogoutResponse> logout(@Body UserLogoutRequest request);

    /**
     * Body and reply are the general UserEdit types, not password-specific ones.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserEditResponse> modifyPassword(@Body UserEditRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<RefreshAccessTokenResponse> refreshAccessToken(@Body RefreshAccessTokenRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserRegResponse> register(@Body UserRegRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<CommonDeviceRecordResponse> sendMsgToCommonDevice(@Body CommonDeviceRecordRequest request);

    /**
     * The three profile setters send UserSetLikeName, UserSetPhoto and UserSetSign types for
     * alias, portrait and sign.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserSetLikeNameResponse> setAccountAlias(@Body UserSetLikeNameRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserSetPhotoResponse> setAccountPortrait(@Body UserSetPhotoRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserSetSignResponse> setAccountSign(@Body UserSetSignRequest request);

    /**
     * Write side of getDeviceLock; both use thirdlogin types.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<SetDeviceLockResponse> setDeviceLock(@Body SetDeviceLockRequest request);

    /**
     * Check half of acceptAIUserAgreement.
     */
    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserAIAgreementCheckResponse> userAIAgreementCheck(@Body UserAIAgreementCheckRequest request);

    @POST("/v5/user?client_id=%1s&token=")
    Observable<UserAgreementCheckResponse> userAgreementCheck(@Body UserAgreementCheckRequest request);
}
