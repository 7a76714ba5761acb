/*
 * Declares a single boolean checkNull method; CmdCallable calls a method of the same name on
 * requests and treats true as a failure.
 */
package com.velravik.sdk.device.util;

public interface NullCheckable {
    boolean checkNull();
}
