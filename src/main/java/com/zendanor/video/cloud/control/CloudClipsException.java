/*
 * A Throwable subclass, not an Exception, that carries only a message string.
 */
package com.zendanor.video.cloud.control;

public class CloudClipsException extends Throwable {
    public CloudClipsException(String message) {
        super(message);
    }
}
