/*
 * Builds Observables that run a device command class against device info, a request and a response
 * object, with CmdCallable doing the work. createObservable turns a null info, request or response
 * into an immediate error Observable. Otherwise the command runs only on subscription, on the
 * scheduler each public method chooses. executeAutoResponse and executeInBackground make the
 * response object themselves through newResponseFor, which maps a request class name to a response
 * class by reflection. Each CmdCallable this runner creates shares its logger and writes its
 * authDevFailureInterceptor field.
 */
package com.velravik.sdk.device.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.DeviceLogReportCache;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CmdRunner<T extends BaseCmdResponse> {
    /**
     * CmdCallable writes this field each time it handles code 2, so commands that share one runner
     * also share this field.
     */
    AuthDevFailureInterceptor authDevFailureInterceptor;
    private static final String TAG = "RxHelper";

    /**
     * Taken once per runner from the DeviceLogReportCache singleton.
     */
    DeviceLogReportCache logger = DeviceLogReportCache.getInstance();

    private Observable<T> createObservable(@NonNull Class<? extends BaseCmd> cmdClass,
                                           @Nullable CmdDeviceInfo info,
                                           BaseCmdRequest request,
                                           BaseCmdResponse outResponse) {
        // These checks run when the Observable is built. A null argument gives an Observable that
        // errors on subscription, and no CmdCallable is made.
        if (NullChecks.isNull(info)) {
            return Observable.error(NullPointerFactory.newNullPointerException(CmdDeviceInfo.class, "RxHelper.call"));
        } else if (NullChecks.isNull(request)) {
            return Observable.error(NullPointerFactory.newNullPointerException(BaseCmdRequest.class, "RxHelper.call"));
        } else if (NullChecks.isNull(outResponse)) {
            return Observable.error(NullPointerFactory.newNullPointerException(BaseCmdResponse.class, "RxHelper.call"));
        }
        // The item emitted is the response object passed in; nothing here checks it against T.
        CmdCallable callable = new CmdCallable(this, request, cmdClass, info, outResponse);
        return Observable.create(callable);
    }

    /**
     * @param cmdClass 指令的CmdClass
     * @param info     nonnull
     * @param request  指令请求
     * @param outRsp   返回结果实例
     */
    public Observable<T> execute(@NonNull Class<? extends BaseCmd> cmdClass,
                                 CmdDeviceInfo info,
                                 BaseCmdRequest request,
                                 BaseCmdResponse outRsp) {
        // Subscribes on Schedulers.io(); executeInBackground uses Schedulers.computation() instead.
        return createObservable(cmdClass, info, request, outRsp)
                .subscribeOn(Schedulers.io());
    }

    public Observable<T> executeAutoResponse(Class<? extends BaseCmd> cmdClass,
                                             CmdDeviceInfo info,
                                             BaseCmdRequest request) {
        // request is dereferenced here, so a null request throws NullPointerException from this
        // call instead of producing an error Observable.
        return createObservable(cmdClass, info, request, newResponseFor(request.getClass()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 根据请求类名（XxxRequest）创建对应的 XxxResponse 实例，找不到时返回 BaseCmdResponse
     */
    public static BaseCmdResponse newResponseFor(Class<? extends BaseCmdRequest> clazz) {
        BaseCmdResponse ret = null;
        try {
            // Example: GetWifiRequest maps to
            // com.velravik.sdk.device.service.response.GetWifiResponse. A name without "Request"
            // falls back to a plain BaseCmdResponse.
            String requestName = clazz.getSimpleName();
            // indexOf finds the first "Request" and keeps only the text before it. For example,
            // GetRequestListRequest gives index 3, then "Get", then GetResponse.
            int index = requestName.indexOf("Request");
            if (index < 0) {
                return new BaseCmdResponse();
            }
            requestName = requestName.substring(0, index);
            requestName = requestName + "Response";
            // Class.forName throws ClassNotFoundException when the response package has no such
            // class, and that path also falls back to a plain BaseCmdResponse.
            Class<?> responseClazz = Class.forName("com.velravik.sdk.device.service.response." + requestName);
            if (null != responseClazz) {
                try {
                    // newInstance needs an accessible no-argument constructor. Without one it
                    // throws InstantiationException or IllegalAccessException, and both fall back
                    // to BaseCmdResponse, the second after printing the stack trace.
                    ret = (BaseCmdResponse) responseClazz.newInstance();
                } catch (InstantiationException e1) {
                    return new BaseCmdResponse();
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                    return new BaseCmdResponse();
                }
            } else {
                return new BaseCmdResponse();
            }
        } catch (ClassNotFoundException e) {
            return new BaseCmdResponse();
        }
        return ret;
    }

    public Observable<T> executeInBackground(Class<? extends BaseCmd> cmdClass, CmdDeviceInfo info, BaseCmdRequest request) {
        // Same as executeAutoResponse, but subscribed on Schedulers.computation().
        return createObservable(cmdClass, info, request, newResponseFor(request.getClass()))
                .subscribeOn(Schedulers.computation());
    }

}
