/*
 * Rx predicate that is true when a non-null list has exactly as many entries as the list given at
 * construction; a null input yields false.
 */
package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Func1;

import java.util.List;

final class CloudListSizeMatches implements Func1<List<CloudInfo>, Boolean> {
    final List expectedList;

    CloudListSizeMatches(List cachedList) {
        this.expectedList = cachedList;
    }

    @Override
    public Boolean call(List<CloudInfo> cloudInfos) {
        return cloudInfos != null && cloudInfos.size() == expectedList.size();
    }
}
