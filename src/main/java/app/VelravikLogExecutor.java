package app;

import com.garviza.foundation.logger.LogExecutor;

class VelravikLogExecutor extends LogExecutor {

    final VelravikApplication application;

    VelravikLogExecutor(VelravikApplication context) {
        this.application = context;
    }


    @Override
    public void execute(Runnable command) {
        // A worker keeps its io thread until it is unsubscribed: it is let go once the line is written.
        final rx.Scheduler.Worker worker = rx.schedulers.Schedulers.io().createWorker();
        worker.schedule(new RunnableTask(this, command));
        worker.schedule(new rx.functions.Action0() {
            @Override
            public void call() {
                worker.unsubscribe();
            }
        });
    }
}
