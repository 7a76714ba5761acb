/*
 * Lazily created singleton that exposes cloud-service platform requests as RxJava Observables. All
 * five methods follow one pattern. Each creates a fresh service interface through
 * ApiServiceCreator and builds a request object from the caller's requestId and arguments. It then
 * wraps the interface's observable in a PlatformObservableWrapper with the flag true and returns
 * get(), typed to the result class. The payment token request uses a separate payment interface;
 * the others share CloudServiceInterface. No scheduler is set here, so callers choose threads
 * themselves.
 */
package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.cloud.GenerateBraintreeTokenRequest;
import com.velravik.sdk.platform.request.cloud.GetRecordPeriodRequest;
import com.velravik.sdk.platform.response.cloud.GenerateBraintreeTokenResponse;
import com.velravik.sdk.platform.response.cloud.GetRecordPeriodResponse;
import com.velravik.sdk.platform.result.cloud.GenerateBraintreeTokenResult;
import com.velravik.sdk.platform.result.cloud.GetRecordPeriodResult;

import rx.Observable;

public class CloudService extends ModuleService {

    private static CloudService mInstance;

    /**
     * Created on first call and reused after, so every helper shares one instance.
     */
    public static CloudService getInstance() {
        if (mInstance == null) {
            mInstance = new CloudService();
        }
        return mInstance;
    }

    /**
     * ids and devId go into the request unchanged; no check is made for null or empty values.
     */
    public Observable<GetActivityServiceListResult> getActivityServiceList(int requestId, String ids, String devId) {
        CloudServiceInterface cloudServiceInterface = new ApiServiceCreator<>
                (CloudServiceInterface.class).createRxService();

        GetActivityServiceListRequest request = new GetActivityServiceListRequest(requestId, ids, devId);
        return new PlatformObservableWrapper<GetActivityServiceListResponse, GetActivityServiceListResult>
                (cloudServiceInterface.getActivityServiceList(request), request, true) {
        }.get();
    }

    /**
     * Asks whether cloud recordings exist for channel ch of the device, starting at startTime over
     * period; all values pass through unchanged.
     */
    public Observable<GetRecordPeriodResult> getCloudRecordExistedState(int requestId, String devId, int ch,
                                                                           long startTime, int period) {
        CloudServiceInterface cloudServiceInterface = new ApiServiceCreator<>
                (CloudServiceInterface.class).createRxService();

        GetRecordPeriodRequest request = new GetRecordPeriodRequest(requestId, devId, ch, startTime, period);
        return new PlatformObservableWrapper<GetRecordPeriodResponse, GetRecordPeriodResult>
                (cloudServiceInterface.getCloudRecordExistedState(request), request, true) {
        }.get();
    }

    /**
     * Queries the free cloud service state for one device id.
     */
    public Observable<GetFreeServiceStateResult> getFreeServiceState(int requestId, String devId) {
        CloudServiceInterface cloudServiceInterface = new ApiServiceCreator<>
                (CloudServiceInterface.class).createRxService();

        GetFreeServiceStateRequest request = new GetFreeServiceStateRequest(requestId, devId);
        return new PlatformObservableWrapper<GetFreeServiceStateResponse, GetFreeServiceStateResult>
                (cloudServiceInterface.getFreeServiceState(request), request, true) {
        }.get();
    }

    /**
     * 检查用户账户是否支持自动购买
     */
    public Observable<AutoPaySupportResult> checkSupportAutoPay(int requestId) {
        CloudServiceInterface cloudServiceInterface = new ApiServiceCreator<>
                (CloudServiceInterface.class).createRxService();

        // Only the request id is sent; the account is not named in this request.
        AutoPaySupportRequest request = new AutoPaySupportRequest(requestId);
        return new PlatformObservableWrapper<AutoPaySupportResponse, AutoPaySupportResult>
                (cloudServiceInterface.checkSupportAutoPay(request), request, true) {
        }.get();
    }

    /**
     * 获取用于支付的client_token和customerId
     */
    public Observable<GenerateBraintreeTokenResult> generateBraintreeToken(int requestId) {
        // Unlike the other methods, this one builds its service from DanaPayServiceInterface.
        DanaPayServiceInterface danaPayServiceInterface = new ApiServiceCreator<>
                (DanaPayServiceInterface.class).createRxService();

        GenerateBraintreeTokenRequest request = new GenerateBraintreeTokenRequest(requestId);
        return new PlatformObservableWrapper<GenerateBraintreeTokenResponse, GenerateBraintreeTokenResult>
                (danaPayServiceInterface.generateBraintreeToken(request), request, true) {
        }.get();
    }

}
