/*
 * Exposes push-notification settings, safeguard plans and push reports as RxJava Observables
 * through one shared instance. Each method builds a request object from its arguments and creates
 * a remote-call interface through a new ApiServiceCreator. Most methods use PushServiceInterface,
 * while getMsgPushStatus and setMsgPushStatus use PushManagerInterface. The interface's observable
 * and the request go to a PlatformObservableWrapper, and its get() supplies the stream returned to
 * the caller. The class declares no field besides the singleton reference, so the calls share no
 * state and need no order.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.api.PushManagerInterface;
import com.velravik.sdk.platform.api.v5.PushServiceInterface;
import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.constant.push.PushStatus;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.push.GetMsgPushStatusRequest;
import com.velravik.sdk.platform.request.push.ReportPushMetaDataRequest;
import com.velravik.sdk.platform.request.push.ReportPushReceivedRequest;
import com.velravik.sdk.platform.request.push.SelectPushPlatformRequest;
import com.velravik.sdk.platform.request.push.SetMsgPushStatusRequest;
import com.velravik.sdk.platform.request.v5.push.CheckBindWechatPushRequest;
import com.velravik.sdk.platform.request.v5.push.DelSafeGuardPlanRequest;
import com.velravik.sdk.platform.request.v5.push.GetMsgPushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.GetMsgStatusByDayRequest;
import com.velravik.sdk.platform.request.v5.push.GetMsgTypePushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.GetPushDurationRequest;
import com.velravik.sdk.platform.request.v5.push.GetPushWechatQrCodeRequest;
import com.velravik.sdk.platform.request.v5.push.GetSafeGuardPlanRequest;
import com.velravik.sdk.platform.request.v5.push.GetWechatMsgPushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.SetMsgPushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.SetMsgTypePushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.SetPushDurationRequest;
import com.velravik.sdk.platform.request.v5.push.SetSafeGuardPlanRequest;
import com.velravik.sdk.platform.request.v5.push.SetSafeGuardPlanSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.SetWechatMsgPushSwitchRequest;
import com.velravik.sdk.platform.request.v5.push.UnBindWechatPushRequest;
import com.velravik.sdk.platform.response.push.GetMsgPushStatusResponse;
import com.velravik.sdk.platform.response.push.SelectPushPlatformResponse;
import com.velravik.sdk.platform.response.push.SetMsgPushStatusResponse;
import com.velravik.sdk.platform.response.v5.push.CheckBindWechatPushResponse;
import com.velravik.sdk.platform.response.v5.push.DelSafeGuardPlanResponse;
import com.velravik.sdk.platform.response.v5.push.GetMsgPushSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.GetMsgStatusByDayResponse;
import com.velravik.sdk.platform.response.v5.push.GetMsgTypePushSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.GetPushDurationResponse;
import com.velravik.sdk.platform.response.v5.push.GetPushWechatQrCodeResponse;
import com.velravik.sdk.platform.response.v5.push.GetSafeGuardPlanResponse;
import com.velravik.sdk.platform.response.v5.push.GetWechatMsgPushSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.SetMsgTypePushSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.SetPushDurationResponse;
import com.velravik.sdk.platform.response.v5.push.SetSafeGuardPlanResponse;
import com.velravik.sdk.platform.response.v5.push.SetSafeGuardPlanSwitchResponse;
import com.velravik.sdk.platform.response.v5.push.UnbindWechatPushResponse;
import com.velravik.sdk.platform.result.push.GetMsgPushStatusResult;
import com.velravik.sdk.platform.result.push.ReportPushMetaDataResult;
import com.velravik.sdk.platform.result.push.ReportPushReceivedResult;
import com.velravik.sdk.platform.result.push.SelectPushPlatformResult;
import com.velravik.sdk.platform.result.push.SetMsgPushStatusResult;
import com.velravik.sdk.platform.result.v5.push.CheckBindWechatPushResult;
import com.velravik.sdk.platform.result.v5.push.DelSafeGuardPlanResult;
import com.velravik.sdk.platform.result.v5.push.GetMsgPushSwitchResult;
import com.velravik.sdk.platform.result.v5.push.GetMsgStatusByDayResult;
import com.velravik.sdk.platform.result.v5.push.GetMsgTypePushSwitchResult;
import com.velravik.sdk.platform.result.v5.push.GetPushDurationResult;
import com.velravik.sdk.platform.result.v5.push.GetPushWechatQrCodeResult;
import com.velravik.sdk.platform.result.v5.push.GetSafeGuardPlanResult;
import com.velravik.sdk.platform.result.v5.push.GetWechatMsgPushSwitchResult;
import com.velravik.sdk.platform.result.v5.push.SetMsgPushSwitchResult;
import com.velravik.sdk.platform.result.v5.push.SetMsgTypePushSwitchResult;
import com.velravik.sdk.platform.result.v5.push.SetPushDurationResult;
import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanResult;
import com.velravik.sdk.platform.result.v5.push.SetSafeGuardPlanSwitchResult;
import com.velravik.sdk.platform.result.v5.push.SetWechatMsgPushSwitchResult;
import com.velravik.sdk.platform.result.v5.push.UnbindWechatPushResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

public class PushStatusService extends ModuleService {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object once another thread has stored it.
     */
    private volatile static PushStatusService mInstance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private PushStatusService() {

    }

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each constructing one.
     * Every call after the first returns the same object.
     */
    public static PushStatusService getInstance() {
        if (mInstance == null) {
            synchronized (PushStatusService.class) {
                if (mInstance == null) {
                    mInstance = new PushStatusService();
                }
            }
        }
        return mInstance;

    }

    /**
     * Shows the pattern every method here follows. The request is built first because it is passed
     * both to the interface method, which yields the raw observable, and to the wrapper. The empty
     * braces after the wrapper constructor create an anonymous subclass, so the Response and
     * Result type arguments are recorded in its generic superclass and can be read at runtime
     * instead of being erased.
     */
    public Observable<CheckBindWechatPushResult> checkBindWechatPush(final int appId, final String deviceId) {
        // A new ApiServiceCreator and interface object are made on every call, and nothing is kept
        // between calls.
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final CheckBindWechatPushRequest request = new CheckBindWechatPushRequest(appId, deviceId);
        // The first type argument is the response type the interface call produces, and the second
        // is the result type emitted by the returned Observable.
        return new PlatformObservableWrapper<CheckBindWechatPushResponse, CheckBindWechatPushResult>(
                psi.checkBindWechatPush(request),
                request,
                true) {
        }.get();
    }

    /**
     * planNo is passed through unchanged together with the app and device ids, so it selects which
     * plan the request names.
     */
    public Observable<DelSafeGuardPlanResult> delSafeGuardPlan(final int appId, final String deviceId, final int planNo) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final DelSafeGuardPlanRequest request = new DelSafeGuardPlanRequest(appId, deviceId, planNo);
        return new PlatformObservableWrapper<DelSafeGuardPlanResponse, DelSafeGuardPlanResult>(
                psi.delSafeGuardPlan(request),
                request,
                true) {
        }.get();
    }

    /**
     * Besides setMsgPushStatus, this is the only method that goes through PushManagerInterface,
     * and its request carries only the app id, with no device id.
     */
    public Observable<GetMsgPushStatusResult> getMsgPushStatus(final int appId) {
        PushManagerInterface pmi = new ApiServiceCreator<>(PushManagerInterface.class).createRxService();
        final GetMsgPushStatusRequest request = new GetMsgPushStatusRequest(appId);
        return new PlatformObservableWrapper<GetMsgPushStatusResponse, GetMsgPushStatusResult>(
                pmi.getMsgPushStatus(request),
                request,
                true) {
        }.get();
    }

    /**
     * It differs from checkBindWechatPush only in its request, response and result types and in
     * the interface method it calls.
     */
    public Observable<GetMsgPushSwitchResult> getMsgPushSwitch(final int appId, final String deviceId) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final GetMsgPushSwitchRequest request = new GetMsgPushSwitchRequest(appId, deviceId);
        return new PlatformObservableWrapper<GetMsgPushSwitchResponse, GetMsgPushSwitchResult>(
                psi.getMsgPushSwitch(request),
                request,
                true) {
        }.get();
    }

    /**
     * Here deviceId is a List, so one request covers several devices. The message type, start day
     * and day count go into the request as given, and this method does no range or sign check on
     * startDay or days.
     */
    public Observable<GetMsgStatusByDayResult> getMsgStatusByDay(final int appId, final List<String> deviceId,
                                                         final PushMsgType pushMsgType, final long startDay,
                                                         final int days) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final GetMsgStatusByDayRequest request = new GetMsgStatusByDayRequest(appId, deviceId, pushMsgType, startDay, days);
        return new PlatformObservableWrapper<GetMsgStatusByDayResponse, GetMsgStatusByDayResult>(
                psi.getMsgStatusByDay(request),
                request,
                true) {
        }.get();
    }

    /**
     * The request carries only the app and device ids, while the per-type values are read from the
     * response.
     */
    public Observable<GetMsgTypePushSwitchResult> getMsgTypePushSwitch(final int appId, final String deviceId) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final GetMsgTypePushSwitchRequest request = new GetMsgTypePushSwitchRequest(appId, deviceId);
        return new PlatformObservableWrapper<GetMsgTypePushSwitchResponse, GetMsgTypePushSwitchResult>(
                psi.getMsgTypePushSwitch(request),
                request,
                true) {
        }.get();
    }

    /**
     * It takes a list of devices for one read, whereas setPushDuration writes a duration for a
     * single device.
     */
    public Observable<GetPushDurationResult> getPushDuration(final int appId, final List<String> deviceIds) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final GetPushDurationRequest request = new GetPushDurationRequest(appId, deviceIds);
        return new PlatformObservableWrapper<GetPushDurationResponse, GetPushDurationResult>(
                psi.getPushDuration(request),
                request,
                true) {
        }.get();
    }

    /**
     * The request holds only the app and device ids and has the same shape as checkBindWechatPush.
     */
    public Observable<GetPushWechatQrCodeResult> getPushWechatQrCode(final int appId, final String deviceId) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final GetPushWechatQrCodeRequest request = new GetPushWechatQrCodeRequest(appId, deviceId);
        return new PlatformObservableWrapper<GetPushWechatQrCodeResponse, GetPushWechatQrCodeResult>(
                psi.getPushWechatQrCode(request),
                request,
                true) {
        }.get();
    }

    /**
     * It reads with the app and device ids only, while setSafeGuardPlan and delSafeGuardPlan also
     * need plan data or a plan number.
     */
    public Observable<GetSafeGuardPlanResult> getSafeGuardPlan(final int appId, final String deviceId) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final GetSafeGuardPlanRequest request = new GetSafeGuardPlanRequest(appId, deviceId);
        return new PlatformObservableWrapper<GetSafeGuardPlanResponse, GetSafeGuardPlanResult>(
                psi.getSafeGuardPlan(request),
                request,
                true) {
        }.get();
    }

    /**
     * This reads the same kind of request as getMsgPushSwitch, but it goes through the interface's
     * WeChat-specific method.
     */
    public Observable<GetWechatMsgPushSwitchResult> getWechatMsgPushSwitch(final int appId, final String deviceId) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final GetWechatMsgPushSwitchRequest request = new GetWechatMsgPushSwitchRequest(appId, deviceId);
        return new PlatformObservableWrapper<GetWechatMsgPushSwitchResponse, GetWechatMsgPushSwitchResult>(
                psi.getWechatMsgPushSwitch(request),
                request,
                true) {
        }.get();
    }

    /**
     * Each map in metaData holds string key-value pairs, and the whole list is handed to the
     * request constructor as given. The wrapper uses the plain BaseResponse because this call has
     * no call-specific response type.
     */
    public Observable<ReportPushMetaDataResult> reportPushMetaData(final int appId, final List<Map<String, String>> metaData) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final ReportPushMetaDataRequest request = new ReportPushMetaDataRequest(appId, metaData);
        return new PlatformObservableWrapper<BaseResponse, ReportPushMetaDataResult>(
                psi.reportPushMetaData(request),
                request,
                true) {
        }.get();
    }

    /**
     * tag has the type PushMsgTAG, which is nested in the request class, and it goes straight into
     * the request with the app id.
     */
    public Observable<ReportPushReceivedResult> reportPushReceived(final int appId, final ReportPushReceivedRequest.PushMsgTAG tag) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final ReportPushReceivedRequest request = new ReportPushReceivedRequest(appId, tag);
        return new PlatformObservableWrapper<BaseResponse, ReportPushReceivedResult>(
                psi.reportPushReceived(request),
                request,
                true) {
        }.get();
    }

    /**
     * The arguments enter the request in the order app id, device token, registration id and
     * subscription list, so keep that order if the request constructor changes.
     */
    public Observable<SelectPushPlatformResult> selectPushPlatform(final int appId, final String device_token, final String registrationID, final List<Integer> subscribe_push_list) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final SelectPushPlatformRequest request = new SelectPushPlatformRequest(appId, device_token, registrationID, subscribe_push_list);
        return new PlatformObservableWrapper<SelectPushPlatformResponse, SelectPushPlatformResult>(
                psi.selectPushPlatform(request),
                request,
                true) {
        }.get();
    }

    /**
     * pushStatus is unwrapped with getStatus() while the request is built, so a null pushStatus
     * throws NullPointerException here and no call is made.
     */
    public Observable<SetMsgPushStatusResult> setMsgPushStatus(final int appId, final PushStatus pushStatus) {
        PushManagerInterface pmi = new ApiServiceCreator<>(PushManagerInterface.class).createRxService();
        final SetMsgPushStatusRequest request = new SetMsgPushStatusRequest(appId, pushStatus.getStatus());
        return new PlatformObservableWrapper<SetMsgPushStatusResponse, SetMsgPushStatusResult>(
                pmi.setMsgPushStatus(request),
                request,
                true) {
        }.get();
    }

    /**
     * The wire response is BaseResponse, and the switch is a single boolean, whereas
     * setMsgTypePushSwitch sends a map of Integer values keyed by string.
     */
    public Observable<SetMsgPushSwitchResult> setMsgPushSwitch(final int appId, final String deviceId, final boolean pushSwitch) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final SetMsgPushSwitchRequest request = new SetMsgPushSwitchRequest(appId, deviceId, pushSwitch);
        return new PlatformObservableWrapper<BaseResponse, SetMsgPushSwitchResult>(
                psi.setMsgPushSwitch(request),
                request,
                true) {
        }.get();
    }

    /**
     * The map is passed to the request constructor as given, and this method neither checks its
     * keys nor its values.
     */
    public Observable<SetMsgTypePushSwitchResult> setMsgTypePushSwitch(final int appId, final String deviceId, final Map<String, Integer> map) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final SetMsgTypePushSwitchRequest request = new SetMsgTypePushSwitchRequest(appId, deviceId, map);
        return new PlatformObservableWrapper<SetMsgTypePushSwitchResponse, SetMsgTypePushSwitchResult>(
                psi.setMsgTypePushSwitch(request),
                request,
                true) {
        }.get();
    }

    /**
     * duration is an int that is passed unchanged, and this method makes no range check on it.
     */
    public Observable<SetPushDurationResult> setPushDuration(final int appId, final String deviceId, final int duration) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final SetPushDurationRequest request = new SetPushDurationRequest(appId, deviceId, duration);
        return new PlatformObservableWrapper<SetPushDurationResponse, SetPushDurationResult>(
                psi.setPushDuration(request),
                request,
                true) {
        }.get();
    }

    /**
     * It copies the SafeGuardPlan entity field by field into the request's nested SafeGuardPlan
     * before sending. A null plan throws NullPointerException at the first getter, before the
     * request exists.
     */
    public Observable<SetSafeGuardPlanResult> setSafeGuardPlan(final int appId, final String deviceId, final SafeGuardPlan plan) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        SetSafeGuardPlanRequest.SafeGuardPlan requestPlan = new SetSafeGuardPlanRequest.SafeGuardPlan();
        requestPlan.plan_id = plan.getPlanNo();
        requestPlan.item_switch = plan.getOpenStatus();
        requestPlan.weekday_count = plan.getDays();
        requestPlan.start_time = plan.getStartTime();
        // end_time is filled from getKeepTime(), so the value sent as end_time is whatever the
        // entity stores as its keep time.
        requestPlan.end_time = plan.getKeepTime();
        requestPlan.time_zone = plan.getTimeZone();
        // weekday always has seven slots. Each boolean day flag becomes 1 or 0 at the same index,
        // and slots past the source array's length stay 0. A source with more than seven flags
        // throws ArrayIndexOutOfBoundsException. Example: the flags {true, false, true} give [1,
        // 0, 1, 0, 0, 0, 0].
        int[] days = new int[7];
        for (int i = 0; i < plan.getPlanExistOfDays().length; i++) {
            days[i] = plan.getPlanExistOfDays()[i] ? 1 : 0;
        }
        requestPlan.weekday = days;

        final SetSafeGuardPlanRequest request = new SetSafeGuardPlanRequest(appId, deviceId, requestPlan);
        return new PlatformObservableWrapper<SetSafeGuardPlanResponse, SetSafeGuardPlanResult>(
                psi.setSafeGuardPlan(request),
                request,
                true) {
        }.get();
    }

    /**
     * Only planNo and the enabled flag are sent, so none of the schedule fields that
     * setSafeGuardPlan builds take part in this request.
     */
    public Observable<SetSafeGuardPlanSwitchResult> setSafeGuardPlanSwitch(final int appId, final String deviceId, final int planNo, final boolean enabled) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final SetSafeGuardPlanSwitchRequest request = new SetSafeGuardPlanSwitchRequest(appId, deviceId, planNo, enabled);
        return new PlatformObservableWrapper<SetSafeGuardPlanSwitchResponse, SetSafeGuardPlanSwitchResult>(
                psi.setSafeGuardPlanSwitch(request),
                request,
                true) {
        }.get();
    }

    /**
     * Like setMsgPushSwitch, the wire response is the plain BaseResponse.
     */
    public Observable<SetWechatMsgPushSwitchResult> setWechatMsgPushSwitch(final int appId, final String deviceId, final boolean enabled) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final SetWechatMsgPushSwitchRequest request = new SetWechatMsgPushSwitchRequest(appId, deviceId, enabled);
        return new PlatformObservableWrapper<BaseResponse, SetWechatMsgPushSwitchResult>(
                psi.setWechatMsgPushSwitch(request),
                request,
                true) {
        }.get();
    }

    /**
     * The interface method is unbindWechatPush, while the request class is UnBindWechatPushRequest
     * and the response is UnbindWechatPushResponse, so mind these spellings when editing.
     */
    public Observable<UnbindWechatPushResult> unBindWechatPush(final int appId, final String deviceId) {
        PushServiceInterface psi = new ApiServiceCreator<>(PushServiceInterface.class).createRxService();
        final UnBindWechatPushRequest request = new UnBindWechatPushRequest(appId, deviceId);
        return new PlatformObservableWrapper<UnbindWechatPushResponse, UnbindWechatPushResult>(
                psi.unbindWechatPush(request),
                request,
                true) {
        }.get();
    }
}
