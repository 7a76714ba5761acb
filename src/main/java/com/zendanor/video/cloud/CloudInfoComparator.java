/*
 * Orders CloudInfo entries by status, then by expiry. Statuses compare by enum ordinal ascending,
 * with a null status after any non-null one; on a tie, the UserCloudInfo objects compare by expire
 * time ascending, again with null last. Example: ordinals 0 and 2 give -2, so the first entry
 * sorts earlier; equal statuses with expire times 100 and 50 give a difference of 50, which
 * becomes 1.
 */
package com.zendanor.video.cloud;

import com.velravik.sdk.platform.entity.cloud.UserCloudInfo;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.cloud.model.CloudStatus;

import java.util.Comparator;

public class CloudInfoComparator implements Comparator<CloudInfo> {

    @Override
    public int compare(CloudInfo cloudInfo1, CloudInfo cloudInfo2) {
        int typeCompare = compareType(cloudInfo1.getStatus(), cloudInfo2.getStatus());
        if (typeCompare == 0) {
            return compareExpireTime(cloudInfo1.getUserCloudInfo(), cloudInfo2.getUserCloudInfo());
        }
        return typeCompare;
    }

    private int compareType(CloudStatus type1, CloudStatus type2) {
        if (type1 == null || type2 == null) {
            return type1 == type2 ? 0 : (type1 == null ? 1 : -1);
        }
        return type1.ordinal() - type2.ordinal();
    }

    private int compareFlag(boolean flag1, boolean flag2) {
        if (flag1 == flag2) {
            return 0;
        } else if (flag1 && !flag2) {
            return 1;
        } else {
            return -1;
        }
    }

    private int compareExpireTime(UserCloudInfo userCloudInfo1, UserCloudInfo userCloudInfo2) {
        if (userCloudInfo1 == null || userCloudInfo2 == null) {
            return userCloudInfo1 == userCloudInfo2 ? 0 : (userCloudInfo1 == null ? 1 : -1);
        }
        // Only the sign of the difference is used, so the result is always -1, 0 or 1.
        long expireTime = userCloudInfo1.getExpireTime() - userCloudInfo2.getExpireTime();
        if (expireTime > 0) {
            return 1;
        } else if (expireTime < 0) {
            return -1;
        }
        return 0;
    }
}
