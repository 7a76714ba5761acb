/*
 * Wraps the v5 platform calls for accounts, login, registration, agreements, device records and
 * third-party binding as RxJava 1 Observables, served by one lazily created singleton. Each public
 * method creates a service object from either AccountServiceInterface or ThirdAccInterface, builds
 * a request from its arguments, wraps the call and request in a PlatformObservableWrapper and
 * returns that wrapper's Observable. Some methods attach a response callback that writes the
 * outcome into shared state: the static UserCache, the device SDK user, DeviceCache, SdkManager
 * and the push service. Login-style calls store the session through saveAccount. Logout releases
 * the caches and stops the push service.
 */
package com.velravik.sdk.platform.service.v5;

import android.content.Context;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.v5.AutoPayHelper;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.AuthType;
import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.v5.AccountServiceInterface;
import com.velravik.sdk.platform.api.v5.ThirdAccInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.User;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.base.ResultCode;
import com.velravik.sdk.platform.constant.user.LoginDetect;
import com.velravik.sdk.platform.constant.user.UserType;
import com.velravik.sdk.platform.constant.user.VerifyType;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.func.PlatformResponseFunc;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.v5.reg.CommonDeviceRecordCheckRequest;
import com.velravik.sdk.platform.request.v5.reg.CommonDeviceRecordRequest;
import com.velravik.sdk.platform.request.v5.reg.GetUserAgreementRequest;
import com.velravik.sdk.platform.request.v5.reg.UserForgetPwdCheckRequest;
import com.velravik.sdk.platform.request.v5.reg.UserForgetPwdRequest;
import com.velravik.sdk.platform.request.v5.reg.UserRegCheckRequest;
import com.velravik.sdk.platform.request.v5.reg.UserRegRequest;
import com.velravik.sdk.platform.request.v5.reg.VerifyUserNameRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.AccountComplaintRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.BindEmailOrPhoneRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.BindThirdAccountRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.ConnectEmailOrPhoneRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.DeleteDeviceRecordRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.EditDeviceRecordNameRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.EmailOrPhoneCheckRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.EmailOrPhoneVerifyRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.GetAllDeviceRecordRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.GetDeveloperAccRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.GetDeviceLockRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.PlugConnectEmailOrPhoneRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.ProduceAccessTokenRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.SetDeviceLockRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.UnbindThirdAccountRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.UserChangeBindAccCheckRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.UserChangeBindAccRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.UserHasThirdAccountRequest;
import com.velravik.sdk.platform.request.v5.thirdlogin.VerifyUserPassRequset;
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
import com.velravik.sdk.platform.response.v5.thirdlogin.AccountComplaintResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.BindEmailOrPhoneResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.BindThirdAccountResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.ConnectEmailOrPhoneResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.DeleteDeviceRecordResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.EditDeviceRecordNameResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.EmailOrPhoneCheckResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.EmailOrPhoneVerifyResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.GetAllDeviceRecordResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.GetDeveloperAccResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.GetDeviceLockResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.PlugConnectEmailOrPhoneResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.ProduceAccessTokenResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.SetDeviceLockResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.UnbindThirdAccountResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.UserChangeBindAccCheckResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.UserChangeBindAccResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.UserHasThirdAccountResponse;
import com.velravik.sdk.platform.response.v5.thirdlogin.VerifyUserPassResponse;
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
import com.velravik.sdk.platform.result.v5.thirdlogin.AccountComplaintResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.BindEmailOrPhoneResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.BindThirdAccountResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.ConnectEmailOrPhoneResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.DeleteDeviceRecordResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.EditDeviceRecordNameResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.EmailOrPhoneCheckResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.EmailOrPhoneVerifyResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.GetAllDeviceRecordResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.GetDeveloperAccResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.GetDeviceLockResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.PlugConnectEmailOrPhoneResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.ProduceAccessTokenResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.SetDeviceLockResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.UnbindThirdAccountResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.UserChangeBindAccCheckResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.UserChangeBindAccResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.UserHasThirdAccountResult;
import com.velravik.sdk.platform.result.v5.thirdlogin.VerifyUserPassResult;
import com.velravik.sdk.platform.result.v5.userinfo.AcceptAIUserAgreementResult;
import com.velravik.sdk.platform.result.v5.userinfo.AcceptUserAgreementResult;
import com.velravik.sdk.platform.result.v5.userinfo.GetUserNameByQrCodeResult;
import com.velravik.sdk.platform.result.v5.userinfo.GetUserQrCodeResult;
import com.velravik.sdk.platform.result.v5.userinfo.ModifyPasswordResult;
import com.velravik.sdk.platform.result.v5.userinfo.SetAccountAliasResult;
import com.velravik.sdk.platform.result.v5.userinfo.SetAccountPortraitResult;
import com.velravik.sdk.platform.result.v5.userinfo.SetAccountSignResult;
import com.velravik.sdk.platform.result.v5.userinfo.UserAIAgreementCheckResult;
import com.velravik.sdk.platform.result.v5.userinfo.UserAgreementCheckResult;
import com.velravik.sdk.platform.result.v5.userinfo.UserInfoResult;
import com.velravik.sdk.platform.result.v5.userinfo.UserInfosResult;
import com.velravik.sdk.platform.result.v5.userlogin.RefreshAccessTokenResult;
import com.velravik.sdk.platform.result.v5.userlogin.UserLoginResult;
import com.velravik.sdk.platform.result.v5.userlogin.UserLogoutResult;
import com.velravik.sdk.platform.result.v5.userreg.CommonDeviceRecordCheckResult;
import com.velravik.sdk.platform.result.v5.userreg.CommonDeviceRecordResult;
import com.velravik.sdk.platform.result.v5.userreg.GetUserAgreementResult;
import com.velravik.sdk.platform.result.v5.userreg.UserForgetPwdCheckResult;
import com.velravik.sdk.platform.result.v5.userreg.UserForgetPwdResult;
import com.velravik.sdk.platform.result.v5.userreg.UserRegCheckResult;
import com.velravik.sdk.platform.result.v5.userreg.UserRegResult;
import com.velravik.sdk.platform.result.v5.userreg.VerifyUserNameResult;
import com.velravik.sdk.push.DanaPushService;
import com.velravik.sdk.push.permission.DanaPermission;
import com.velravik.video.jni.DanaPush;

import rx.Observable;
import rx.functions.Action1;

import java.util.List;

/**
 * Extends ModuleService and declares no instance fields. All state these methods touch lives in
 * the two static fields or in the caches, SDK objects and push service they reach.
 */
public class AccountService extends ModuleService {
    /**
     * Declared volatile so that the double-checked locking in getService publishes a fully built
     * instance to threads that read it without the lock.
     */
    private static volatile AccountService mService = null;
    /**
     * Fetched once when the class is initialised and shared by the singleton and the static save
     * methods. The save, logout and token-refresh paths read and write the user through this
     * reference.
     */
    private static UserCache mCache = UserCache.getCache();

    /**
     * Returns the single instance and builds it on first use. The outer null check avoids the lock
     * once the field is set. The inner check, made while holding the class lock, stops two threads
     * that both saw null from each building an instance.
     */
    public static AccountService getService() {
        if (mService == null) {
            synchronized (AccountService.class) {
                if (mService == null) {
                    mService = new AccountService();
                }
            }
        }
        return mService;
    }

    private void initVelravik(){
        // The order is auto-pay check, then push terminal registration, then starting the push
        // service, which is the last step and the only one that needs a context.
        AutoPayHelper.checkAutoPay();
        //注册
        DanaPermission dp = DanaPermission.getInstance();
        // The app type and API type sent to the push registration both come from the
        // DanaPermission instance.
        DanaPush.registerTerminal(dp.getAppType(), dp.getApiType());
        // The Velravik builder must already hold a context when this runs.
        Context context=Velravik.get().getBuilder().getContext();
        DanaPushService.startService(context);
    }

    /**
     * Writes the same account to two places. The shared UserCache gets the token, name, password,
     * id and the two flags. The device SDK user gets the id, name and token with token auth, plus
     * the key pair and cipher suite. Nothing is validated, so null keys or a zero cipher suite are
     * stored exactly as passed.
     */
    static public void saveAccount(String access_token, String account, String password, String userId,
                                   boolean lastLogin, boolean isPerfect, String accessKey, String secretKey, int cipherSuite) {
        mCache.saveUser(access_token, account, password, userId, lastLogin, isPerfect);
        // AuthType.TOKEN is fixed here, so every account saved through this class reaches the
        // device SDK as token-authenticated, whatever login path produced it.
        Velravik.get().getDeviceSdk().setUser(userId, account, access_token, AuthType.TOKEN, accessKey, secretKey, cipherSuite);
    }

    /**
     * Called from the success branches of login, connectPlugAcc and produceAccessToken. It maps
     * the integer isPerfect to a boolean and saves the account with lastLogin set to true.
     * Example: isPerfect 1 stores true, while 0 or 2 store false. The body calls saveAccount and
     * fetches the DanaPermission instance; it does not call initVelravik.
     */
    static public void saveLoginAccountAndInitVelravik(String access_token, String userId, String userName, String userPass, int isPerfect
            , String accessKey, String secretKey, int cipherSuite) {
        saveAccount(access_token, userName, userPass, userId, true, isPerfect == 1, accessKey, secretKey, cipherSuite);
        DanaPermission.getInstance();
    }

    //-----------------------------v5

    public Observable<AccountComplaintResult> accComplaint(int terminal, String complaint_type, String idCard,
                                                    String phone, int user_type, String type,
                                                    String siteOrPos, String timeInterval) {
        // Files an account complaint through ThirdAccInterface. The eight arguments go into the
        // request in the order received. No response callback is attached, so a successful
        // complaint changes no local state.
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        // Each call creates a fresh ApiServiceCreator and service object; this class keeps neither
        // between calls.
        ThirdAccInterface service = apiServiceCreator.createRxService();
        AccountComplaintRequest request = new AccountComplaintRequest(terminal, complaint_type, idCard, phone, user_type, type, siteOrPos, timeInterval);
        // The trailing braces create an anonymous subclass, which records the Response and Result
        // type arguments in its generic superclass where reflection can read them at run time.
        // Every wrapper in this class is built this way, so keep the braces when adding a method.
        PlatformObservableWrapper<AccountComplaintResponse, AccountComplaintResult> apiObservable =
                new PlatformObservableWrapper<AccountComplaintResponse, AccountComplaintResult>(service.accComplaint(request),
                        request, true) {};
        return apiObservable.get();
    }

    /**
     * Records acceptance or refusal of the AI user agreement for a version. The request
     * constructor takes is_agree before version, the reverse of this method's parameter order, so
     * keep the order when editing either side.
     */
    public Observable<AcceptAIUserAgreementResult> acceptAIUserAgreement(int terminal, String version, boolean is_agree) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        AcceptAIUserAgreementRequest request = new AcceptAIUserAgreementRequest(terminal, is_agree, version);
        PlatformObservableWrapper<AcceptAIUserAgreementResponse, AcceptAIUserAgreementResult> apiObservable = new PlatformObservableWrapper<AcceptAIUserAgreementResponse, AcceptAIUserAgreementResult>(service
                .acceptAIUserAgreement(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Same shape as acceptAIUserAgreement but for the general user agreement. The request again
     * takes is_agree before version.
     */
    public Observable<AcceptUserAgreementResult> acceptUserAgreement(int terminal, String version, boolean is_agree) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        AcceptUserAgreementRequest request = new AcceptUserAgreementRequest(terminal, is_agree, version);
        PlatformObservableWrapper<AcceptUserAgreementResponse, AcceptUserAgreementResult> apiObservable = new PlatformObservableWrapper<AcceptUserAgreementResponse, AcceptUserAgreementResult>(service
                .acceptUserAgreement(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Binds an email or phone to the account with a verification code through ThirdAccInterface.
     * The service method called is bindEmailorPhone, spelled differently from this method. No
     * cache is updated on success.
     */
    public Observable<BindEmailOrPhoneResult> bindEmailOrPhone(int terminal, int user_type, String account, String verify_code) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        BindEmailOrPhoneRequest request = new BindEmailOrPhoneRequest(terminal, user_type, account, verify_code);
        PlatformObservableWrapper<BindEmailOrPhoneResponse, BindEmailOrPhoneResult> apiObservable =
                new PlatformObservableWrapper<BindEmailOrPhoneResponse, BindEmailOrPhoneResult>(service.bindEmailorPhone(request),
                        request, true) {};
        return apiObservable.get();
    }

    /**
     * Binds a third-party account identified by an AccountType and an authorisation code.
     * third_type is passed through unchanged, and nothing is stored locally.
     */
    public Observable<BindThirdAccountResult> bindThirdAccount(int terminal, AccountType type, String code,
                                                        int third_type) {

        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        BindThirdAccountRequest request = new BindThirdAccountRequest(terminal, type, code,
                third_type);
        PlatformObservableWrapper<BindThirdAccountResponse, BindThirdAccountResult> apiObservable =
                new PlatformObservableWrapper<BindThirdAccountResponse, BindThirdAccountResult>(service.bindThirdAccount(request),
                        request, true) {};
        return apiObservable.get();
    }

    /**
     * Checks a common-device record. code, random, version and phoneSign reach the request in the
     * same order as this method's parameters, after terminal.
     */
    public Observable<CommonDeviceRecordCheckResult> checkCommonDevice(int terminal, String code,
                                                                String random, String version, String phoneSign) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        CommonDeviceRecordCheckRequest request = new CommonDeviceRecordCheckRequest(terminal, code, random, version, phoneSign);
        PlatformObservableWrapper<CommonDeviceRecordCheckResponse, CommonDeviceRecordCheckResult>
                apiObservable = new PlatformObservableWrapper<CommonDeviceRecordCheckResponse, CommonDeviceRecordCheckResult>(service
                .checkCommonDevice(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Checks an email or phone code, then runs initVelravik once the response arrives.
     */
    public Observable<EmailOrPhoneCheckResult> checkEmailOrPhone(int terminal, String account, String verify_code) {

        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        // The account and code are sent as given. Even on success nothing is written to UserCache
        // here; the only side effect is the push set-up in the callback below.
        EmailOrPhoneCheckRequest request = new EmailOrPhoneCheckRequest(terminal, account, verify_code);
        PlatformObservableWrapper<EmailOrPhoneCheckResponse, EmailOrPhoneCheckResult> apiObservable =
                new PlatformObservableWrapper<EmailOrPhoneCheckResponse, EmailOrPhoneCheckResult>(service.checkEmailorPhone(request),
                        request, true) {
                }.doOnResponseBack(new PlatformResponseFunc<EmailOrPhoneCheckResponse>() {
                    // This callback reads neither the response code nor the body, so the push
                    // set-up runs for any response the wrapper hands to it.
                    @Override
                    public void doWithResponse(EmailOrPhoneCheckResponse response) {
                        // This is the only place in the class that calls initVelravik, so an
                        // email/phone check response starts the auto-pay check, push registration
                        // and the push service.
                        initVelravik();
                    }
                });
        return apiObservable.get();
    }

    /**
     * Submits password recovery data with a new password. The request constructor takes password
     * before extend, the opposite of this method's parameters. Compare forgetPassword, which sends
     * only email and account.
     */
    public Observable<UserForgetPwdCheckResult> checkForgetPassword(int terminal, String email, String account,
                                                              String extend, String password) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserForgetPwdCheckRequest request = new UserForgetPwdCheckRequest(terminal, email, account, password, extend);
        PlatformObservableWrapper<UserForgetPwdCheckResponse, UserForgetPwdCheckResult> apiObservable = new PlatformObservableWrapper<UserForgetPwdCheckResponse, UserForgetPwdCheckResult>(service
                .checkForgetPassword(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Checks registration data before an account is created. Arguments are reordered for the
     * request: email comes first, then password, user_name, mobile and verify_code, with sex
     * placed before version.
     */
    public Observable<UserRegCheckResult> checkUserRegister(int terminal, String password, String user_name,
                                                     String email, String mobile, String verify_code, String version, boolean sex) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserRegCheckRequest request = new UserRegCheckRequest(terminal, email, password, user_name, mobile, verify_code, sex, version);
        PlatformObservableWrapper<UserRegCheckResponse, UserRegCheckResult> apiObservable = new PlatformObservableWrapper<UserRegCheckResponse, UserRegCheckResult>(service
                .checkUserReg(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Checks a verification code for an email or mobile. The request receives email before the
     * code, and the VerifyType reduced to its getType() value. A null type throws
     * NullPointerException here, before any request is built.
     */
    public Observable<VerifyUserNameResult> checkVerifyCode(int terminal, String veriry_code, String email,
                                                     String mobile, VerifyType type) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        VerifyUserNameRequest request = new VerifyUserNameRequest(terminal, email, veriry_code, mobile, type.getType());
        PlatformObservableWrapper<VerifyUserNameResponse, VerifyUserNameResult> apiObservable = new PlatformObservableWrapper<VerifyUserNameResponse, VerifyUserNameResult>(service
                .checkVerifyCode(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Links an email or phone to an account using a user name, verification code and password
     * through ThirdAccInterface.
     */
    public Observable<ConnectEmailOrPhoneResult> connectEmailOrPhone(int terminal, String user_name,
                                                              String verify_code, String password) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        ConnectEmailOrPhoneRequest request = new ConnectEmailOrPhoneRequest(terminal, user_name, verify_code, password);
        PlatformObservableWrapper<ConnectEmailOrPhoneResponse, ConnectEmailOrPhoneResult> apiObservable =
                new PlatformObservableWrapper<ConnectEmailOrPhoneResponse, ConnectEmailOrPhoneResult>(service.connectEmailorPhone(request),
                        request, true) {
                }.doOnResponseBack(new PlatformResponseFunc<ConnectEmailOrPhoneResponse>() {
                    @Override
                    public void doWithResponse(ConnectEmailOrPhoneResponse response) {
                    }
                });
        return apiObservable.get();
    }

    /**
     * Links an email or phone for a plug account. On an accepted response it stores the returned
     * session, including key material, through saveLoginAccountAndInitVelravik.
     */
    public Observable<PlugConnectEmailOrPhoneResult> connectPlugAcc(int terminal, int user_type,
                                                             String user_name, String verify_code, String user_pass,
                                                             String email, String mobile) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        PlugConnectEmailOrPhoneRequest request = new PlugConnectEmailOrPhoneRequest(terminal, user_type,
                user_name, verify_code, user_pass, email, mobile);
        // The service method used is connectPlugEmialOrPhone; keep that exact name when changing
        // the interface.
        PlatformObservableWrapper<PlugConnectEmailOrPhoneResponse, PlugConnectEmailOrPhoneResult> apiObservable =
                        new PlatformObservableWrapper<PlugConnectEmailOrPhoneResponse, PlugConnectEmailOrPhoneResult>(service.connectPlugEmialOrPhone(request),
                                request, true) {
                        }.doOnResponseBack(new PlatformResponseFunc<PlugConnectEmailOrPhoneResponse>() {
                            @Override
                            public void doWithResponse(PlugConnectEmailOrPhoneResponse response) {
                                // The stored password is the caller's user_pass. Everything else,
                                // including the keys and the cipher suite, comes from the response
                                // body, which is read only when the code is 0 and a body is
                                // present.
                                PlugConnectEmailOrPhoneResponse.Body body = response.body;
                                if (response.getCode() == ResultCode.SUCCESS && body != null) {
                                    saveLoginAccountAndInitVelravik(body.access_token, body.user_id, body.user_name, user_pass, body.is_perfect
                                            , body.access_key, body.secret_key, body.ddp_cipher_suite);
                                }
                            }
                        });
        return apiObservable.get();
    }

    /**
     * Deletes one device record. The request carries only the device id, with no terminal value,
     * unlike most requests in this class.
     */
    public Observable<DeleteDeviceRecordResult> deleteDeviceRecord(String deviceId) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        DeleteDeviceRecordRequest request = new DeleteDeviceRecordRequest(deviceId);
        PlatformObservableWrapper<DeleteDeviceRecordResponse, DeleteDeviceRecordResult> apiObservable =
                new PlatformObservableWrapper<DeleteDeviceRecordResponse, DeleteDeviceRecordResult>(service.deleteDeviceRecord(request),
                        request, true) {
                };
        return apiObservable.get();
    }

    /**
     * Renames a device record. The id and the new name go into the request unchanged, and no local
     * cache is touched.
     */
    public Observable<EditDeviceRecordNameResult> editDeviceRecordName(String deviceId, String deviceName) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        EditDeviceRecordNameRequest request = new EditDeviceRecordNameRequest(deviceId, deviceName);
        PlatformObservableWrapper<EditDeviceRecordNameResponse, EditDeviceRecordNameResult> apiObservable = new PlatformObservableWrapper<EditDeviceRecordNameResponse, EditDeviceRecordNameResult>(service
                .editDeviceRecordName(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Requests password recovery for an email and account. checkForgetPassword is the variant that
     * also carries a new password and an extend value.
     */
    public Observable<UserForgetPwdResult> forgetPassword(int terminal, String email, String account) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserForgetPwdRequest request = new UserForgetPwdRequest(terminal, email, account);
        PlatformObservableWrapper<UserForgetPwdResponse, UserForgetPwdResult> apiObservable = new PlatformObservableWrapper<UserForgetPwdResponse, UserForgetPwdResult>(service
                .forgetPassword(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Lists every device record for the session. The request is built with no arguments, so any
     * identification comes from outside this method.
     */
    public Observable<GetAllDeviceRecordResult> getAllDeviceRecord() {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        GetAllDeviceRecordRequest request = new GetAllDeviceRecordRequest();
        PlatformObservableWrapper<GetAllDeviceRecordResponse, GetAllDeviceRecordResult> apiObservable = new PlatformObservableWrapper<GetAllDeviceRecordResponse, GetAllDeviceRecordResult>(service
                .getAllDeviceRecord(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Requests a check code for changing a bound account, passing the third-party type, code and
     * previous check code in that order. verifyChangeBindAccCheckCode is the method that submits
     * such a code.
     */
    public Observable<UserChangeBindAccResult> getChangeBindAccCheckCode(int terminal, int third_type, String code,
                                                                  String last_check_code) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        UserChangeBindAccRequest request = new UserChangeBindAccRequest(terminal, third_type, code, last_check_code);
        PlatformObservableWrapper<UserChangeBindAccResponse, UserChangeBindAccResult> apiObservable =
                new PlatformObservableWrapper<UserChangeBindAccResponse, UserChangeBindAccResult>(service.getChangeBindAccCheckCode(request),
                        request, true) {};
        return apiObservable.get();
    }

    /**
     * Fetches the developer account for an AccountType through ThirdAccInterface, whose method is
     * spelled getDevloperAcc.
     */
    public Observable<GetDeveloperAccResult> getDeveloperAcc(int terminal, AccountType type) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator = new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        GetDeveloperAccRequest request = new GetDeveloperAccRequest(terminal, type);
        PlatformObservableWrapper<GetDeveloperAccResponse, GetDeveloperAccResult> apiObservable = new PlatformObservableWrapper<GetDeveloperAccResponse, GetDeveloperAccResult>(service.getDevloperAcc(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Reads the device-lock setting, which setDeviceLock writes. Neither method touches a local
     * cache, so callers must hold the value themselves.
     */
    public Observable<GetDeviceLockResult> getDeviceLock() {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator =
                new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        GetDeviceLockRequest request = new GetDeviceLockRequest();
        PlatformObservableWrapper<GetDeviceLockResponse, GetDeviceLockResult> apiObservable =
                new PlatformObservableWrapper<GetDeviceLockResponse, GetDeviceLockResult>(service.getDeviceLock(request),
                        request, true) {
                };
        return apiObservable.get();
    }

    /**
     * Requests a QR code for the terminal. getUserNameByQrCode resolves such a code back to a user
     * name.
     */
    public Observable<GetUserQrCodeResult> getQrcode(int terminal) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        GetUserQrCodeRequest request = new GetUserQrCodeRequest(terminal);
        PlatformObservableWrapper<GetUserQrCodeResponse, GetUserQrCodeResult> apiObservable = new PlatformObservableWrapper<GetUserQrCodeResponse, GetUserQrCodeResult>(service
                .getQrcode(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Fetches the user agreement text or status for a version. Pair it with userAgreementCheck and
     * acceptUserAgreement.
     */
    public Observable<GetUserAgreementResult> getUserAgreement(int terminal, String version) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        GetUserAgreementRequest request = new GetUserAgreementRequest(terminal, version);
        PlatformObservableWrapper<GetUserAgreementResponse, GetUserAgreementResult> apiObservable = new PlatformObservableWrapper<GetUserAgreementResponse, GetUserAgreementResult>(service
                .getUserAgreement(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Fetches information for one user name. The result is returned only and not copied into
     * UserCache.
     */
    public Observable<UserInfoResult> getUserInfo(int terminal, String user_name) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserInfoRequest request = new UserInfoRequest(terminal, user_name);
        PlatformObservableWrapper<UserInfoResponse, UserInfoResult> apiObservable = new PlatformObservableWrapper<UserInfoResponse, UserInfoResult>(service
                .getUserInfo(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Fetches information for several user names in one request. This method always passes null as
     * the request's third argument.
     */
    public Observable<UserInfosResult> getUserInfos(int terminal, List<String> userNames) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserInfosRequest request = new UserInfosRequest(terminal, userNames, null);
        PlatformObservableWrapper<UserInfosResponse, UserInfosResult> apiObservable = new PlatformObservableWrapper<UserInfosResponse, UserInfosResult>(service
                .getUserInfos(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Resolves a user name from a QR code value. It calls the service method getUsernameByQrcode.
     */
    public Observable<GetUserNameByQrCodeResult> getUserNameByQrCode(int terminal, String code) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        GetUserNameByQrCodeRequest request = new GetUserNameByQrCodeRequest(terminal, code);
        PlatformObservableWrapper<GetUserNameByQrCodeResponse, GetUserNameByQrCodeResult> apiObservable = new PlatformObservableWrapper<GetUserNameByQrCodeResponse, GetUserNameByQrCodeResult>(service
                .getUsernameByQrcode(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Logs in and saves the session only when the server accepts and the terminal rule allows it.
     * The request takes userName, userPass, type, client_id, redirect_uri, code and state
     * unchanged. terminal_check must be non-null, because its getValue() is read while the request
     * is built.
     */
    public Observable<UserLoginResult> login(int appType, final String userName, final String userPass, UserType type
            , final String client_id, final String redirect_uri, String code, final LoginDetect terminal_check, String state) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserLoginRequest request = new UserLoginRequest(userName, userPass, type, client_id
                , redirect_uri, code, terminal_check.getValue(), state);
        PlatformObservableWrapper<UserLoginResponse, UserLoginResult> apiObservable = new PlatformObservableWrapper<UserLoginResponse, UserLoginResult>(service
                .login(request), request, true) {
        }
                .doOnResponseBack(new PlatformResponseFunc<UserLoginResponse>() {
                    @Override
                    public void doWithResponse(UserLoginResponse response) {
                        UserLoginResponse.Body body = response.body;
                        // Both conditions are needed: a success code with a missing body would
                        // otherwise dereference null fields.
                        if (response.getCode() == ResultCode.SUCCESS && body != null) {
                            // Saves when terminal detection is CLOSE, or when the server's
                            // is_terminal equals LoginDetect.OPEN's value. Example: if
                            // terminal_check is OPEN and is_terminal differs from that value,
                            // nothing is stored even though the code is success.
                            if (terminal_check == LoginDetect.CLOSE
                                    || body.is_terminal == LoginDetect.OPEN.getValue()) {
                                UserLoginResponse.Body login = response.body;
                                // Stores the caller's userName and userPass rather than values
                                // from the body. No keys are read from this response, so the
                                // device SDK receives null keys and cipher suite 0.
                                saveLoginAccountAndInitVelravik(login.access_token, login.user_id, userName,
                                        userPass, login.is_perfect, null, null, 0);
                            }
                        }
                    }
                });
        return apiObservable.get();
    }

    /**
     * Logs out remotely and clears local session state on either outcome.
     */
    public Observable<UserLogoutResult> logout(int terminal) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserLogoutRequest request = new UserLogoutRequest(terminal);
        PlatformObservableWrapper<UserLogoutResponse, UserLogoutResult> apiObservable = new PlatformObservableWrapper<UserLogoutResponse, UserLogoutResult>(service
                .logout(request), request, true) {
        }
                .doOnResponseBack(new PlatformResponseFunc<UserLogoutResponse>() {
                    @Override
                    public void doWithResponse(UserLogoutResponse response) {
                        // This callback ignores the response code, so any response clears the user
                        // cache and the device cache and stops the push service.
                        mCache.release();
                        DeviceCache.getInstance().release();
                        DanaPushService.stopService(Velravik.get().getBuilder().getContext());
                    }
                });
        // doOnError repeats the same three cleanup steps for errors, so a network failure still
        // leaves the app logged out locally. The two blocks must stay identical when cleanup
        // changes.
        return apiObservable.get().doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mCache.release();
                DeviceCache.getInstance().release();
                DanaPushService.stopService(Velravik.get().getBuilder().getContext());
            }
        });

    }

    /**
     * Changes the password. On success the new password is written into the cached User, so later
     * reads of the cache see it.
     */
    public Observable<ModifyPasswordResult> modifyPassword(int terminal, final String password) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserEditRequest request = new UserEditRequest(terminal, password);
        PlatformObservableWrapper<UserEditResponse, ModifyPasswordResult> apiObservable =
                new PlatformObservableWrapper<UserEditResponse,
                        ModifyPasswordResult>(service
                        .modifyPassword(request), request, true) {
                }.doOnResponseBack(new PlatformResponseFunc<UserEditResponse>() {
                    @Override
                    public void doWithResponse(UserEditResponse response) {
                        if (response.getCode() == ResultCode.SUCCESS) {
                            // Reads and writes the user through UserCache.getCache() rather than
                            // the static mCache field. The user is fetched, changed and written
                            // back with updateUser.
                            User user = UserCache.getCache().getUser();
                            user.setPassword(password);
                            UserCache.getCache().updateUser(user);
                        }
                    }
                });
        return apiObservable.get();
    }

    /**
     * Exchanges a third-party open id or auth code for an access token and stores the session if
     * accepted. The request order differs from this method's: authCode comes before clientId, an
     * empty string is inserted after clientId, and refreshToken comes before openIdType.
     */
    public Observable<ProduceAccessTokenResult> produceAccessToken(int terminal, final AccountType type, String openId,
                                                            final int userType, final int terminal_check,
                                                            final String clientId, String authCode,
                                                            String openIdType, String refreshToken,
                                                            String channel, String pkgName, int isEMobile) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator = new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        ProduceAccessTokenRequest request = new ProduceAccessTokenRequest(terminal, type
                , openId, userType, terminal_check, authCode, clientId, "", refreshToken, openIdType, channel, pkgName, isEMobile);
        PlatformObservableWrapper<ProduceAccessTokenResponse, ProduceAccessTokenResult> apiObservable =
                new PlatformObservableWrapper<ProduceAccessTokenResponse, ProduceAccessTokenResult>(service
                        .produceAccestoken(request), request, true) {
                }.doOnResponseBack(new PlatformResponseFunc<ProduceAccessTokenResponse>() {
                    @Override
                    public void doWithResponse(ProduceAccessTokenResponse response) {
                        if (response.getCode() == ResultCode.SUCCESS) {
                            ProduceAccessTokenResponse.Body body = response.body;
                            // A terminal_check of 0 skips terminal detection; otherwise the server
                            // must report is_terminal 1. Example: terminal_check 1 with
                            // is_terminal 0 leaves everything unsaved. The password stored in the
                            // cache is an empty string.
                            if (body != null && (terminal_check == 0 || body.is_terminal == 1)) {
                                saveLoginAccountAndInitVelravik(body.access_token, body.user_id, body.user_name, "", body.is_perfect
                                        , body.access_key, body.secret_key, body.ddp_cipher_suite);
                                // set token for euc sdk
                                if (response.body.access_token != null) {
                                    SdkManager.get().setAppAccessToken(response.body.access_token);
                                } else {
                                    // By this point the account has already been saved, so a null
                                    // token still reaches UserCache and the device SDK. Only the
                                    // SdkManager update is skipped, and that is recorded in the
                                    // log.
                                    Log.save("AppConf", "AT is null, skip euc set");
                                }
                            }
                        }
                    }
                });
        return apiObservable.get();
    }

    /**
     * Refreshes the access token. On a success code the new token replaces only the token in the
     * cached User.
     */
    public Observable<RefreshAccessTokenResult> refreshAccessToken(int terminal) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        RefreshAccessTokenRequest request = new RefreshAccessTokenRequest(terminal);
        PlatformObservableWrapper<RefreshAccessTokenResponse, RefreshAccessTokenResult> apiObservable =
                new PlatformObservableWrapper<RefreshAccessTokenResponse, RefreshAccessTokenResult>(service
                        .refreshAccessToken(request), request, true) {
                }.doOnResponseBack(new PlatformResponseFunc<RefreshAccessTokenResponse>() {
                    @Override
                    public void doWithResponse(RefreshAccessTokenResponse response) {
                        if (response.getCode() == ResultCode.SUCCESS) {
                            User user = mCache.getUser();
                            // Only UserCache is updated. This path does not call setUser again, so
                            // the device SDK user keeps the token it received from saveAccount.
                            user.setToken(response.body.access_token);
                            mCache.updateUser(user);
                        }
                    }
                });
        return apiObservable.get();
    }

    /**
     * Registers an account with a name, UserType, password and entry_type. Nothing is cached; in
     * this class, storing a session happens only in login, connectPlugAcc and produceAccessToken.
     */
    public Observable<UserRegResult> register(int terminal, String user_name, UserType type, String password, String entry_type) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserRegRequest request = new UserRegRequest(terminal, user_name, type, password, entry_type);
        PlatformObservableWrapper<UserRegResponse, UserRegResult> apiObservable = new PlatformObservableWrapper<UserRegResponse, UserRegResult>(service
                .register(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Sends a message to the common device using the user type, code and sign. It pairs with
     * checkCommonDevice, which submits the returned code.
     */
    public Observable<CommonDeviceRecordResult> sendMsgToCommonDevice(int terminal, UserType type,
                                                               String code, String sign) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        CommonDeviceRecordRequest request = new CommonDeviceRecordRequest(terminal, type, code, sign);
        PlatformObservableWrapper<CommonDeviceRecordResponse, CommonDeviceRecordResult> apiObservable =
                new PlatformObservableWrapper<CommonDeviceRecordResponse, CommonDeviceRecordResult>(service.sendMsgToCommonDevice(request),
                        request, true) {
                };
        return apiObservable.get();
    }

    /**
     * Sets the account alias. On success it updates both the cached user and the alias DeviceCache
     * keeps for that account.
     */
    public Observable<SetAccountAliasResult> setAccountAlias(int terminal, final String aliasName) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserSetLikeNameRequest request = new UserSetLikeNameRequest(terminal, aliasName);
        PlatformObservableWrapper<UserSetLikeNameResponse, SetAccountAliasResult> apiObservable =
                new PlatformObservableWrapper<UserSetLikeNameResponse, SetAccountAliasResult>(service.setAccountAlias(request),
                        request, true) {
                }.doOnResponseBack(new PlatformResponseFunc<UserSetLikeNameResponse>() {
                    @Override
                    public void doWithResponse(UserSetLikeNameResponse response) {
                        if (response.getCode() == ResultCode.SUCCESS) {
                            User user = UserCache.getCache().getUser();
                            user.setAlias(aliasName);
                            UserCache.getCache().updateUser(user);
                            // Keys the DeviceCache update by the cached user's account name and
                            // uses the alias just stored, so the two caches agree afterwards.
                            DeviceCache.getInstance().updateDeviceAccountAlias(user.getUserAccountName(), user.getAlias());
                        }
                    }
                });
        return apiObservable.get();
    }

    /**
     * Sets the account portrait. Unlike setAccountAlias, no callback is attached, so the cached
     * user is left unchanged.
     */
    public Observable<SetAccountPortraitResult> setAccountPortrait(int terminal, String photo) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserSetPhotoRequest request = new UserSetPhotoRequest(terminal, photo);
        PlatformObservableWrapper<UserSetPhotoResponse, SetAccountPortraitResult> apiObservable =
                new PlatformObservableWrapper<UserSetPhotoResponse, SetAccountPortraitResult>(service.setAccountPortrait(request),
                        request, true) {
                };
        return apiObservable.get();
    }

    /**
     * Sets the account signature. There is no callback, so the cached user keeps its previous
     * value.
     */
    public Observable<SetAccountSignResult> setAccountSign(int terminal, String sign) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserSetSignRequest request = new UserSetSignRequest(terminal, sign);
        PlatformObservableWrapper<UserSetSignResponse, SetAccountSignResult> apiObservable = new PlatformObservableWrapper<UserSetSignResponse, SetAccountSignResult>(service.setAccountSign(request), request, true) {
        };
        return apiObservable.get();
    }

    /**
     * Turns the device lock on or off. The boolean goes straight into the request, and no local
     * state records it.
     */
    public Observable<SetDeviceLockResult> setDeviceLock(boolean switchValue) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator =
                new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        SetDeviceLockRequest request = new SetDeviceLockRequest(switchValue);
        PlatformObservableWrapper<SetDeviceLockResponse, SetDeviceLockResult> apiObservable =
                new PlatformObservableWrapper<SetDeviceLockResponse, SetDeviceLockResult>(service.setDeviceLock(request),
                        request, true) {
                };
        return apiObservable.get();
    }

    /**
     * Unbinds the third-party account of the given type. Cached session data is left as it was.
     */
    public Observable<UnbindThirdAccountResult> unbindThirdAccount(int terminal, AccountType type) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        UnbindThirdAccountRequest request = new UnbindThirdAccountRequest(terminal, type);
        PlatformObservableWrapper<UnbindThirdAccountResponse, UnbindThirdAccountResult> apiObservable =
                new PlatformObservableWrapper<UnbindThirdAccountResponse, UnbindThirdAccountResult>(service.unbindThirdAccount(request),
                        request, true) {};
        return apiObservable.get();
    }

    /**
     * Checks the AI user agreement for a version. It pairs with acceptAIUserAgreement, which
     * records the user's answer.
     */
    public Observable<UserAIAgreementCheckResult> userAIAgreementCheck(int terminal, String version) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserAIAgreementCheckRequest request = new UserAIAgreementCheckRequest(terminal, version);
        PlatformObservableWrapper<UserAIAgreementCheckResponse, UserAIAgreementCheckResult> apiObservable = new PlatformObservableWrapper<UserAIAgreementCheckResponse, UserAIAgreementCheckResult>(service
                .userAIAgreementCheck(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Checks the general user agreement for a version. It pairs with acceptUserAgreement.
     */
    public Observable<UserAgreementCheckResult> userAgreementCheck(int terminal, String version) {
        ApiServiceCreator<AccountServiceInterface> apiServiceCreator = new ApiServiceCreator<>(AccountServiceInterface.class);
        AccountServiceInterface service = apiServiceCreator.createRxService();
        UserAgreementCheckRequest request = new UserAgreementCheckRequest(terminal, version);
        PlatformObservableWrapper<UserAgreementCheckResponse, UserAgreementCheckResult> apiObservable = new PlatformObservableWrapper<UserAgreementCheckResponse, UserAgreementCheckResult>(service
                .userAgreementCheck(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Queries third-party accounts for the listed type codes. The list is passed to the request as
     * given, and the service method is userHasThirdAcc.
     */
    public Observable<UserHasThirdAccountResult> userHasThirdAccount(int terminal, List<Integer> typeList) {

        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        UserHasThirdAccountRequest request = new UserHasThirdAccountRequest(terminal, typeList);
        PlatformObservableWrapper<UserHasThirdAccountResponse, UserHasThirdAccountResult> apiObservable =
                new PlatformObservableWrapper<UserHasThirdAccountResponse, UserHasThirdAccountResult>(service.userHasThirdAcc(request),
                        request, true) {};
        return apiObservable.get();
    }

    /**
     * Submits a check code for changing a bound account. The code comes from
     * getChangeBindAccCheckCode.
     */
    public Observable<UserChangeBindAccCheckResult> verifyChangeBindAccCheckCode(int terminal, String checkCode) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        UserChangeBindAccCheckRequest request = new UserChangeBindAccCheckRequest(terminal, checkCode);
        PlatformObservableWrapper<UserChangeBindAccCheckResponse, UserChangeBindAccCheckResult> apiObservable =
                new PlatformObservableWrapper<UserChangeBindAccCheckResponse, UserChangeBindAccCheckResult>(service.verifyChangeBindAccCheckCode(request),
                        request, true) {};
        return apiObservable.get();
    }

    /**
     * Verifies an email or phone code for the terminal. Unlike checkEmailOrPhone, no account is
     * sent and no callback is attached.
     */
    public Observable<EmailOrPhoneVerifyResult> verifyEmailOrPhone(int terminal, String verify_code) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator =
                new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        EmailOrPhoneVerifyRequest request = new EmailOrPhoneVerifyRequest(terminal, verify_code);
        PlatformObservableWrapper<EmailOrPhoneVerifyResponse, EmailOrPhoneVerifyResult> apiObservable = new PlatformObservableWrapper<EmailOrPhoneVerifyResponse, EmailOrPhoneVerifyResult>(service
                .verifyEmailorPhone(request), request, true) {};
        return apiObservable.get();
    }

    /**
     * Verifies the user's password through ThirdAccInterface. The result is returned only, and the
     * password is not written to any cache.
     */
    public Observable<VerifyUserPassResult> verifyUserPass(int terminal, String user_pass) {
        ApiServiceCreator<ThirdAccInterface> apiServiceCreator = new ApiServiceCreator<>(ThirdAccInterface.class);
        ThirdAccInterface service = apiServiceCreator.createRxService();
        VerifyUserPassRequset requset = new VerifyUserPassRequset(terminal, user_pass);
        PlatformObservableWrapper<VerifyUserPassResponse, VerifyUserPassResult> apiObservable = new PlatformObservableWrapper<VerifyUserPassResponse, VerifyUserPassResult>(service
                .verifyUserPass(requset), requset, true) {};
        return apiObservable.get();
    }
}
