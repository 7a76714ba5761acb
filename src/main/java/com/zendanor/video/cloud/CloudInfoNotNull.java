package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;

import g.d.A;

final class CloudInfoNotNull implements A<CloudInfo, Boolean> {
    @Override
    public Boolean call(CloudInfo cloudInfo) {
        // Predicate that keeps only non-null cloud infos.
        return cloudInfo != null;
    }
}
