package com.velravik.libanalytics.http.exception;

/**
 * The analytics module was used before EventManager and its AppConfig were set up.
 */
public class EventException extends RuntimeException {
    public EventException(String message) {
        super(message);
    }
}
