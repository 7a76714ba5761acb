/*
 * Base for command requests; checkNull always returns false, so no request is flagged as null.
 */
package com.velravik.sdk.device.service;

import com.velravik.sdk.device.util.NullCheckable;

public class BaseCmdRequest implements NullCheckable{
    @Override
    public boolean checkNull() {
        return false;
    }
}
