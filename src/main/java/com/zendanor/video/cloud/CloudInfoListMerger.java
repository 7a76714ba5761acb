/*
 * Concatenates the per-service-type CloudInfo lists that zip passes in as an Object array into one
 * new list, in argument order; each argument must be a List.
 */
package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.FuncN;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来合并多种混合类型设备的List<CloudInfo> 信息
 */
final class CloudInfoListMerger implements FuncN<List<CloudInfo>> {
    @Override
    public List<CloudInfo> call(Object... args) {
        List<CloudInfo> result = new ArrayList<>();
        for (Object arg : args) {
            result.addAll((List<CloudInfo>) arg);
        }
        return result;
    }
}
