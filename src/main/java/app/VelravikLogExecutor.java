package app;

import com.garviza.foundation.logger.LogExecutor;

class VelravikLogExecutor extends LogExecutor {

    final VelravikApplication application;

    VelravikLogExecutor(VelravikApplication context) {
        this.application = context;
    }


    @Override
    public void execute(Runnable command) {
        rx.schedulers.Schedulers.io().createWorker().schedule(new RunnableTask(this, command));
    }
}
