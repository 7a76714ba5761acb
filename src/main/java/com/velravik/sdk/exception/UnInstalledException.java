package com.velravik.sdk.exception;

/**
 * Thrown by the guarded Velravik getters when install has not completed.
 */
public class UnInstalledException extends RuntimeException {
    public UnInstalledException() {
        super("Velravik is not installed, call Velravik.get().install(builder) first");
    }
}
