/*
 * Wraps a Runnable as an Rx Action0 so VelravikLogExecutor can schedule it on an io worker; call
 * just runs it.
 */
package app;

class RunnableTask implements rx.functions.Action0 {

    final Runnable runnable;
    final VelravikLogExecutor executor;

    RunnableTask(VelravikLogExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public void call() {
        runnable.run();
    }
}
