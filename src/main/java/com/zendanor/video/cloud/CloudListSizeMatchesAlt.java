/*
 * Same test as CloudListSizeMatches: true only for a non-null list whose size equals
 * expectedList's; expectedList must not be null, since its size is read on every call.
 */
package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Func1;

import java.util.List;

final class CloudListSizeMatchesAlt implements Func1<List<CloudInfo>, Boolean> {
    final List expectedList;

    CloudListSizeMatchesAlt(List expectedList) {
        this.expectedList = expectedList;
    }

    @Override
    public Boolean call(List<CloudInfo> cloudInfos) {
        return cloudInfos != null && cloudInfos.size() == expectedList.size();
    }
}
