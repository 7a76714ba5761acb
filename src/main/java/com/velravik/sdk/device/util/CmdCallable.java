/*
 * Runs one device command by reflection when an RxJava subscriber subscribes, retries on some
 * result codes, and reports the outcome. CmdRunner builds it with the command class, device info,
 * request and response object. call creates the command class, invokes its call(info, request,
 * response) method and reads back an Integer code. Codes 8009 and 8020 are retried, and code 2
 * goes through AuthDevFailureInterceptor. The final code is written to response.code. Code 0 emits
 * the response and completes; any other code saves a log entry and passes the response itself to
 * onError.
 */
package com.velravik.sdk.device.util;

import android.content.Intent;

import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.StartVideo;

import java.lang.reflect.Method;

import rx.Observable;
import rx.Subscriber;

class CmdCallable implements Observable.OnSubscribe {

    @SuppressWarnings("rawtypes")
    final Class cmdClass;
    final CmdDeviceInfo info;
    final BaseCmdRequest request;
    final BaseCmdResponse response;
    final CmdRunner owner;

    CmdCallable(CmdRunner owner, BaseCmdRequest request, Class cmdClass, CmdDeviceInfo info, BaseCmdResponse response) {
        this.owner = owner;
        this.request = request;
        this.cmdClass = cmdClass;
        this.info = info;
        this.response = response;
    }

    @SuppressWarnings("unchecked")
    public void call(Subscriber subscriber) {
        // A request whose checkNull returns true fails the subscriber before any command is
        // created or any device log line is added.
        if (this.request.checkNull()) {
            subscriber.onError(NullPointerFactory.newNullPointerException(this.request.getClass(), "RxHelper.call request.checkNull is true"));
            return;
        }
        boolean retry = true;
        // Trace with retry on and 8009 every time: the first result leaves 2 tries, the second
        // leaves 1, and the third reaches 0, which clears otherFail and stops after three calls.
        int retryLeft = 3; // 最多执行3次
        Object ret = 0;
        owner.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : RxHelper : " + cmdClass.getSimpleName() + ":1, connect = " + this.info.getConnectWay() + "\n");
        // StartVideo 不重试
        if (cmdClass.getSimpleName().equals(StartVideo.class.getSimpleName())) {
            retry = false;
        }
        boolean otherFail = false;
        do {
            Log.d("RxHelper", "call: " + cmdClass.getSimpleName() + ",request=" + this.request);
            try {
                // A new command instance is made on every attempt. getMethod looks up call by the
                // runtime classes of info, request and response, so it matches only a method
                // declared with exactly those parameter types. Any reflection failure, or any
                // exception thrown inside call, ends the subscription with onError and no retry.
                Object cmd = cmdClass.newInstance();
                Method method = cmdClass.getMethod("call", new Class[]{info.getClass(), request.getClass(), response.getClass()});
                ret = method.invoke(cmd, new Object[]{info, request, response});
            } catch (Exception e2) {
                Log.e("RxHelper", "_call: " + cmdClass + ",request=" + this.request, e2);
                subscriber.onError(e2);
                return;
            }
            owner.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : RxHelper : " + cmdClass.getSimpleName() + ":2, response code " + ret + "\n");
            // otherFail only becomes true when retry is on, so StartVideo runs once even on 8009
            // or 8020.
            if (((Integer) ret).intValue() == 8009 || ((Integer) ret).intValue() == 8020) {
                otherFail = retry;
                if (--retryLeft == 0) {
                    otherFail = false;
                }
            } else {
                otherFail = false;
            }
            // For code 2 the interceptor is fetched fresh and stored on the owning CmdRunner. If
            // reAuth returns true, the command reruns once in the same pass and its code replaces
            // ret. A missing interceptor or a false reAuth breaks out of the loop with code 2
            // kept.
            if (((Integer) ret).intValue() == 2) {
                owner.authDevFailureInterceptor = SdkManager.get().getAuthDevFailureInterceptor();
                if (owner.authDevFailureInterceptor != null) {
                    if (owner.authDevFailureInterceptor.reAuth()) {
                        try {
                            Object cmd = this.cmdClass.newInstance();
                            Method method = this.cmdClass.getMethod("call", new Class[]{this.info.getClass(), this.request.getClass(), this.response.getClass()});
                            ret = method.invoke(cmd, new Object[]{this.info, this.request, this.response});
                            owner.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : RxHelper : " + this.cmdClass.getSimpleName() + ":3, connect = " + this.info.getConnectWay() + "; code 2 retry\n");
                        } catch (Exception e3) {
                            // An exception during the rerun is only logged; ret stays 2, so the
                            // subscriber gets the code-2 failure path below.
                            Log.e("RxHelper", "reAuth and then call error,cmdClass=" + this.cmdClass + ",request=" + this.request, e3);
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        } while (otherFail);
        // The final code is written before the outcome branch, so both the success and the error
        // path expose it on the response.
        this.response.code = (Integer) ret;
        owner.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : RxHelper : " + cmdClass.getSimpleName() + ":4, ret=" + ret + "\n");
        if (((Integer) ret).intValue() == 0) {
            Log.i("RxHelper", "call: OK: " + this.cmdClass.getSimpleName() + ",request=" + this.request);
            subscriber.onNext(response);
            subscriber.onCompleted();
        } else {
            Log.e("RxHelper", "call: ERROR:" + this.cmdClass.getSimpleName() + ",request=" + this.request + ",response code=" + ret);
            // Code 2 broadcasts the com.velravik.video.force_logout intent through the SDK context
            // before failing.
            if (((Integer) ret).intValue() == 2) {
                Intent intent = new Intent("com.velravik.video.force_logout");
                SdkManager.get().getContext().sendBroadcast(intent);
                Log.save("Device", "command error");
            } else {
                Log.save("Device", "command error, cmd=" + this.cmdClass.getSimpleName() + ", code=" + ret);
            }
            try {
                this.response.code = (Integer) ret;
            } catch (Exception e4) {
            }
            // onError receives the response object itself, which carries the final code.
            subscriber.onError(this.response);
        }
    }

    @Override
    public void call(Object o) {
        call((Subscriber) o);
    }
}
