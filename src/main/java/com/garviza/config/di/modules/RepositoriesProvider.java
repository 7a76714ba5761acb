/*
 * Each provide method builds a new repository on every call. A single shared copy exists only
 * because the director's getInstance caches the result for the class that was requested.
 */
package com.garviza.config.di.modules;

import app.component.ObjectProvider;
import app.device.api.DeviceService;
import app.device.repo.DeviceRepository;
import app.repository.HmsCodeRepository;
import app.repository.SessionRepository;

/**
 * Makes the repositories; the director keeps one of each (Director.getInstance).
 */
public class RepositoriesProvider extends ObjectProvider {

    public DeviceService provideDeviceService() {
        return new HmsCodeRepository();
    }

    public SessionRepository provideSessionRepository() {
        // Resolving the service through the director hands over the cached object that
        // provideDeviceService made, instead of a fresh one.
        return new SessionRepository(director.getInstance(DeviceService.class));
    }

    public DeviceRepository provideDeviceRepository() {
        return new DeviceRepository();
    }
}
