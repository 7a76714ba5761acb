/*
 * Wraps a server response of type T and copies its request id, result code and count when
 * constructed. Callers can then test success through ResultCode without reading the raw response.
 * Subclasses turn the response into their own entity fields in createBy.
 */
package com.velravik.sdk.platform.base;

import com.velravik.sdk.platform.constant.base.ResultCode;

import java.io.Serializable;

/**
 * 使用范型封装服务端返回的response，
 * 将其重新组装成android sdk，android app可以复用的entity。
 * (及间接的把request-response 模型，转换为 request-entity模型)
 */
public abstract class PlatformApiResult<T extends BaseResponse> implements Serializable {
    protected T t;
    protected int mRequestId;
    protected int mErrorCode;
    protected int mCount;

    /**
     * The response must not be null, because its fields are read right away. createBy is not
     * called from here.
     */
    public PlatformApiResult(T response) {
        this.t = response;
        mRequestId = response.request_id;
        mErrorCode = response.code;
        mCount = response.count;
    }

    public T getOriginResponse() {
        return t;
    }

    public int getRequestId() {
        return mRequestId;
    }

    public int getResponseCode() {
        return mErrorCode;
    }

    public boolean success() {
        return ResultCode.resultOk(mErrorCode);
    }

    /**
     * 将response创建为对象的内容
     * @param response 服务端返回的response
     */
    public abstract void createBy(T response);
}
