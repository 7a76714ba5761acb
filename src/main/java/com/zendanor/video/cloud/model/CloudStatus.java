/*
 * Five states that CloudInfo's status field takes through its several status accessors.
 */
package com.zendanor.video.cloud.model;

public enum CloudStatus {
    NEAR_EXPIRE,
    HAS_EXPIRED,
    NOT_OPEN,
    OPENED_NORMAL,
    NOT_SUPPORT
}
