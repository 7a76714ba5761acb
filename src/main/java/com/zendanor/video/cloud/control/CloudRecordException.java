/*
 * A Throwable subclass, not an Exception, that carries only a message string.
 */
package com.zendanor.video.cloud.control;

public class CloudRecordException extends Throwable {
    public CloudRecordException(String message) {
        super(message);
    }
}
