package com.garviza.foundation.logger;

import java.util.concurrent.Executor;

/**
 * Runs the file logger's write tasks; the application hands in one that runs them off the caller's thread.
 */
public abstract class LogExecutor implements Executor {

    @Override
    public abstract void execute(Runnable command);
}
