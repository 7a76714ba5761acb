package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;

import g.d.A;

import java.util.List;

final class CloudListSizeMatchesAlt implements A<List<CloudInfo>, Boolean> {
    final List expectedList;

    CloudListSizeMatchesAlt(List expectedList) {
        this.expectedList = expectedList;
    }

    @Override
    public Boolean call(List<CloudInfo> cloudInfos) {
        // Same size check as CloudListSizeMatches. A null input gives false, and contents are not
        // compared.
        return cloudInfos != null && cloudInfos.size() == expectedList.size();
    }
}
