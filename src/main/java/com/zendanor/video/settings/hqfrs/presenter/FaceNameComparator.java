/*
 * Orders faces by name with a Collator for Locale.CHINA, so names sort by that locale's collation
 * rules rather than by raw char values.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.velravik.sdk.platform.entity.v5.UserFaceInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class FaceNameComparator implements Comparator<UserFaceInfo> {
    final GetFaceListSuccess owner;

    FaceNameComparator(GetFaceListSuccess owner) {
        this.owner = owner;
    }

    @Override
    public int compare(UserFaceInfo lhs, UserFaceInfo rhs) {
        return Collator.getInstance(Locale.CHINA).compare(lhs.getUserFaceName(), rhs.getUserFaceName());
    }
}
