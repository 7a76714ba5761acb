package com.garviza.config.di.modules;

import app.component.ObjectProvider;

/**
 * Makes the use cases that join the repositories for the players (auth, device stream).
 */
public class UsecasesProvider extends ObjectProvider {
}
