/*
 * Unchecked exception carrying a failed move's message and, optionally, its underlying cause.
 */
package com.garviza.foundation.filemove;

public class FileMoveException extends RuntimeException {

    public FileMoveException(String message) {
        super(message);
    }

    public FileMoveException(String message, Throwable e) {
        super(message, e);
    }
}
