/*
 * Bundles the shared dependencies: a Context, IO and main Rx schedulers, a logger, an error
 * handler and the Director.
 */
package app.component;

import android.content.Context;

import app.error.ErrorHandler;
import app.error.Logger;

import rx.Scheduler;

public interface AppComponents {

    Context getContext();

    Scheduler getIoScheduler();

    Scheduler getMainScheduler();

    Logger getLogger();

    ErrorHandler getErrorHandler();

    Director getDirector();
}
