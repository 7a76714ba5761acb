package com.garviza.config.di.modules;

import app.component.ObjectProvider;
import app.device.repo.DeviceRepository;
import app.repository.SessionRepository;

import plugin.player.auth.AuthDirector;
import plugin.player.device.stream.D2dManager;

/**
 * Makes the use cases that join the repositories for the players (auth, device stream).
 */
public class UsecasesProvider extends ObjectProvider {

    public AuthDirector provideAuthDirector() {
        return new AuthDirector(director.getInstance(SessionRepository.class),
                director.getInstance(DeviceRepository.class));
    }

    public D2dManager provideD2dManager() {
        return new D2dManager(director.getInstance(DeviceRepository.class));
    }
}
