package com.velravik.sdk.push.permission;

/**
 * Whether push may run for the current user.
 */
public interface IPermission {
    boolean isPushable();
}
