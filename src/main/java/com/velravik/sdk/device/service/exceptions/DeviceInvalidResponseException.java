/*
 * Raised for an invalid device response, as a PluginException that always carries code 503 and the
 * given message.
 */
package com.velravik.sdk.device.service.exceptions;

import app.exception.PluginException;

public class DeviceInvalidResponseException extends PluginException {

    public DeviceInvalidResponseException(String message) {
        super(503, message);
    }
}
