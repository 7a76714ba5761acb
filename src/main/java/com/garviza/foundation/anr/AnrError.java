package com.garviza.foundation.anr;

/**
 * An "application not responding" report: its stack trace is the main thread's stack at the moment it was caught.
 */
public class AnrError extends Error {

    public AnrError(String message, StackTraceElement[] mainThreadStack) {
        super(message);
        setStackTrace(mainThreadStack);
    }
}
