package com.velravik.sdk.platform.observable;

import com.velravik.sdk.platform.base.BaseRequest;
import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.constant.base.ResultCode;
import com.velravik.sdk.platform.func.PlatformResponseFunc;
import com.velravik.sdk.platform.func.PlatformResultFunc;
import com.velravik.sdk.throwable.ParameterError;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.throwable.SDKInnerError;
import com.velravik.sdk.token.TokenExpiryBroadcaster;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * Turns the observable of a platform response (T) into an observable of its result (K): a
 * response with code 0 becomes K through K's constructor taking T, any other code becomes
 * PlatformApiError. T and K are read from the generic superclass, so each use is an anonymous
 * subclass: new PlatformObservableWrapper&lt;T, K&gt;(call, request, true) {}.
 */
public abstract class PlatformObservableWrapper<T extends BaseResponse, K extends PlatformApiResult<T>> {
    private final Observable<T> mObservable;
    private final BaseRequest mRequest;
    private final boolean mNeedCheckAccessToken;
    private PlatformResponseFunc<T> mResponseFunc;
    private PlatformResultFunc<K> mResultFunc;
    private Class<T> tClass;
    private Class<K> kClass;

    /**
     * @param needCheckAccessToken whether an answer that the access token has expired is told to
     *                             the app (token-expired broadcast) before the call fails
     */
    public PlatformObservableWrapper(Observable<T> observable, BaseRequest request, boolean needCheckAccessToken) {
        mObservable = observable;
        mRequest = request;
        mNeedCheckAccessToken = needCheckAccessToken;
        getActualClasses();
    }

    /**
     * Extra work on the response as it comes back (update a cache, keep data), before the code check.
     */
    public PlatformObservableWrapper<T, K> doOnResponseBack(PlatformResponseFunc<T> func) {
        mResponseFunc = func;
        return this;
    }

    /**
     * Extra work on the result once it is built.
     */
    public PlatformObservableWrapper<T, K> doOnResult(PlatformResultFunc<K> func) {
        mResultFunc = func;
        return this;
    }

    public Observable<K> get() {
        if (mRequest != null && !mRequest.verifyParameters()) {
            return Observable.error(new ParameterError());
        }
        return mObservable.map(new Func1<T, K>() {
            @Override
            public K call(T response) {
                if (mResponseFunc != null) {
                    mResponseFunc.doWithResponse(response);
                }
                if (!ResultCode.resultOk(response.getCode())) {
                    if (mNeedCheckAccessToken && TokenExpiryBroadcaster.isTokenExpiredCode(response.getCode())) {
                        TokenExpiryBroadcaster.sendTokenExpiredBroadcast();
                    }
                    throw new PlatformApiError(response.getCode());
                }
                K result = createResult(response);
                if (mResultFunc != null) {
                    mResultFunc.doWithResult(result);
                }
                return result;
            }
        });
    }

    private K createResult(T response) {
        try {
            Constructor<K> constructor = kClass.getConstructor(tClass);
            constructor.setAccessible(true);
            return constructor.newInstance(response);
        } catch (Exception e) {
            throw Exceptions.propagate(new SDKInnerError(e.getMessage()));
        }
    }

    @SuppressWarnings("unchecked")
    private void getActualClasses() {
        Type type = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        tClass = (Class<T>) types[0];
        kClass = (Class<K>) types[1];
    }
}
