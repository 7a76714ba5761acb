/*
 * Runs one Retrofit request in a fixed order: the login gate, then a check of the JSON body
 * against the request class that the response type names, then the network call. The response is
 * finally mapped to a result object or an error. enqueue reports every outcome through
 * PlatformApiCallback, while execute blocks and throws. Both look up the generic types T and K at
 * construction, so only a subclass that fixes both types directly can be instantiated. An optional
 * PlatformResponseFunc sees each 2xx response body before its code is checked.
 */
package com.velravik.sdk.platform.call;

import com.velravik.sdk.platform.base.BaseRequest;
import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.base.ResultCode;
import com.velravik.sdk.platform.func.PlatformResponseFunc;
import com.velravik.sdk.throwable.HttpError;
import com.velravik.sdk.throwable.ParameterError;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.throwable.SDKInnerError;
import com.google.gson.Gson;

import okio.Buffer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps a Retrofit call. With no user logged in (and no ignoreCheckLogin) it fails with
 * SDKInnerError; it checks the request body's parameters next. A response with code 0 is
 * turned into K through K's constructor taking T. Any other code becomes PlatformApiError, and a
 * non-2xx HTTP status becomes HttpError.
 */
public class PlatformApiCall<T extends BaseResponse, K extends PlatformApiResult<T>> {
    /**
     * Declared with a raw type, so the typed Call passed to the constructor is stored without its
     * type argument.
     */
    private Call mCall;
    /**
     * Runs for every 2xx body, including those whose code is not success, and before the result is
     * built.
     */
    private PlatformResponseFunc<T> mFunc;

    /**
     * Filled by getActualClasses. tClass must have an accessible no-argument constructor, since
     * both paths call tClass.newInstance(), and kClass must have a public constructor taking
     * exactly tClass.
     */
    private Class<T> tClass;
    private Class<K> kClass;
    /**
     * Must be called from a subclass whose superclass is written as PlatformApiCall<SomeResponse,
     * SomeResult>; otherwise the ParameterizedType cast in getActualClasses fails during
     * construction.
     */
    protected PlatformApiCall(Call<T> call) {
        mCall = call;
        getActualClasses();
    }

    /**
     * Starts false and can only be set to true, through ignoreCheckLogin.
     */
    private boolean ignoreLogin = false;

    public PlatformApiCall<T, K> ignoreCheckLogin() {
        ignoreLogin = true;
        return this;
    }

    /**
     * The cached user is never null, because getUser creates a blank one whose isLogin is false,
     * so without ignoreCheckLogin this returns false until saveUser or updateUser sets login.
     */
    public boolean checkLoginCanExecute() {
        if (!ignoreLogin) {
            if (UserCache.getCache().getUser().isLogin())
                return true;
            else
                return false;
        } else {
            return true;
        }
    }

    /**
     * 对本次请求的返回做额外的处理，例如更新缓存、保存数据
     * <pre>使用{@link PlatformApiCall#execute execute} 或者 {@link PlatformApiCall#enqueue enqueue}起作用
     * </pre>
     */
    public PlatformApiCall<T, K> doOnResponseBack(PlatformResponseFunc<T> func) {
        mFunc = func;
        return this;
    }

    /**
     * With a null callback, every failure and the success result are silently dropped.
     */
    public void enqueue(final PlatformApiCallback<K> callback) {
        if (!checkLoginCanExecute()) {
            if (callback != null) callback.onFailure(new SDKInnerError("Not login"));
            return;
        }
        // Unlike execute, a request with no body fails here instead of skipping the parameter
        // check.
        if (mCall == null || mCall.request() == null || mCall.request().body() == null) {
            if (callback != null) callback.onFailure(new SDKInnerError("Request is error"));
            return;
        }

        /*
        检查参数
         */
        try {
            // The T instance is created only to ask getRelateRequestClass which request type to
            // parse the body as. When that returns null, no parameters are checked.
            Class requestClass = null;
            BaseResponse baseResponse = tClass.newInstance();
            Gson gson = new Gson();
            requestClass = baseResponse.getRelateRequestClass();
            if (requestClass != null) {
                Buffer buffer = new Buffer();
                //获得网络请求体
                mCall.request().body().writeTo(buffer);
                // The body is serialized into an okio Buffer, read back as UTF-8 and parsed with
                // Gson as JSON of the request class.
                BaseRequest baseRequest = (BaseRequest) gson.fromJson(buffer.readString(Charset.forName("UTF-8")), requestClass);
                if (baseRequest.verifyParameters() == false) {
                    if (callback != null) callback.onFailure(new ParameterError());
                    return;
                }
            }

        } catch (InstantiationException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        }
        /*
        参数检查完毕，开始请求
         */

        mCall.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful is true for HTTP status 200 to 299; any other status goes to
                // HttpError with its code and message.
                if (response.isSuccessful()) {
                    T t = response.body();
                    if (mFunc != null) {
                        mFunc.doWithResponse(t);
                    }
                    if (t.getCode() == ResultCode.SUCCESS) {
                        try {
                            // getConstructor finds only public constructors, so K needs a public
                            // constructor whose single parameter type is exactly tClass. Every
                            // reflection failure below becomes an SDKInnerError carrying the
                            // original message.
                            Constructor<K> constructor = kClass.getConstructor(tClass);
                            constructor.setAccessible(true);
                            K k = constructor.newInstance(t);
                            if (callback != null) {
                                callback.onSuccess(k);
                            }
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                            if (callback != null)
                                callback.onFailure(new SDKInnerError(e.getMessage()));
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            if (callback != null)
                                callback.onFailure(new SDKInnerError(e.getMessage()));
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                            if (callback != null)
                                callback.onFailure(new SDKInnerError(e.getMessage()));
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                            if (callback != null)
                                callback.onFailure(new SDKInnerError(e.getMessage()));
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(new PlatformApiError(t.getCode()));
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new HttpError(response.code(), response.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        });
    }

    /**
     * Blocks the calling thread on mCall.execute(), and reports each failure by throwing instead
     * of through a callback.
     */
    public K execute() throws HttpError, ParameterError, SDKInnerError {
        // check if need to check the Login
        if (!checkLoginCanExecute()) {
            throw new SDKInnerError("Not login");
        }

        // requests without a body skip the parameter check
        if (mCall != null && mCall.request() != null && mCall.request().body() != null) {
            /*
             * 检查参数
             */
            BaseResponse baseResponse = null;
            try {
                // newInstance needs T to have an accessible no-argument constructor; both ways
                // this can fail surface as SDKInnerError.
                baseResponse = tClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
                throw new SDKInnerError(e.getMessage());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw new SDKInnerError(e.getMessage());
            }
            Class requestClass = null;
            Gson gson = new Gson();
            requestClass = baseResponse.getRelateRequestClass();
            if (requestClass != null) {
                Buffer buffer = new Buffer();
                try {
                    mCall.request().body().writeTo(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new SDKInnerError(e.getMessage());
                }
                BaseRequest baseRequest = null;
                baseRequest = (BaseRequest) gson.fromJson(buffer.readString(Charset.forName("UTF-8")), requestClass);
                if (baseRequest.verifyParameters() == false) {
                    throw new ParameterError();
                }
            }
        }

        Response<T> response = null;
        try {
            // An IOException from the network call is rethrown as an SDKInnerError that keeps only
            // its message.
            response = mCall.execute();
        } catch (IOException e) {
            e.printStackTrace();
            throw new SDKInnerError(e.getMessage());
        }
        if (response.isSuccessful()) {
            T t = response.body();
            if (mFunc != null) {
                mFunc.doWithResponse(t);
            }
            // The response body must be non-null here and in enqueue, because getCode is called on
            // it directly.
            if (t.getCode() == ResultCode.SUCCESS) {
                Constructor<K> constructor = null;
                try {
                    constructor = kClass.getConstructor(tClass);
                    constructor.setAccessible(true);
                    return constructor.newInstance(t);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    throw new SDKInnerError(e.getMessage());
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    throw new SDKInnerError(e.getMessage());
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    throw new SDKInnerError(e.getMessage());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    throw new SDKInnerError(e.getMessage());
                }
            } else {
                throw new PlatformApiError(t.getCode());
            }
        } else {
            throw new HttpError(response.code(), response.message());
        }
    }

    /**
     * Reads the type arguments declared on the direct superclass; for a subclass declared as
     * extends PlatformApiCall<SomeResponse, SomeResult>, types[0] is SomeResponse and types[1] is
     * SomeResult. Arguments that are not plain classes, such as type variables, fail the casts to
     * Class.
     */
    public void getActualClasses() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type[] types = parameterizedType.getActualTypeArguments();
        tClass = (Class) types[0];
        kClass = (Class<K>) types[1];
    }
}
