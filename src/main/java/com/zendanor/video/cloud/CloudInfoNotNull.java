/*
 * Rx filter predicate that passes any CloudInfo that is not null and drops null entries.
 */
package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Func1;

final class CloudInfoNotNull implements Func1<CloudInfo, Boolean> {
    @Override
    public Boolean call(CloudInfo cloudInfo) {
        return cloudInfo != null;
    }
}
