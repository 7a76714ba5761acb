/*
 * Hook that CmdCallable calls when a command returns code 2: true makes it run the command once
 * more, false stops.
 */
package com.velravik.sdk.device.util;

public interface AuthDevFailureInterceptor {
    boolean reAuth();
}
