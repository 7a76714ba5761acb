/*
 * Builds DeviceSdkNullPointerException instances with a fixed message. For example,
 * CmdDeviceInfo.class and "RxHelper.call" give "null pointer in
 * com.velravik.sdk.device.bean.CmdDeviceInfo in calling method RxHelper.call". A null what prints
 * as "null".
 */
package com.velravik.sdk.device.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NullPointerFactory {

    public static DeviceSdkNullPointerException newNullPointerException(@NonNull Class clazz, @Nullable String what) {
        return new DeviceSdkNullPointerException("null pointer in " + clazz.getName() + " in calling method " + what);
    }
}
