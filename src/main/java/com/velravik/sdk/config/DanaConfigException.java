/*
 * Checked error raised when the config file cannot be read or parsed.
 */
package com.velravik.sdk.config;

public class DanaConfigException extends Throwable {

    public DanaConfigException(String detailMessage) {
        super(detailMessage);
    }
}
