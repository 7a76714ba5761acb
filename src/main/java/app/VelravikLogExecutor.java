package app;

import com.garviza.foundation.logger.LogExecutor;

class VelravikLogExecutor extends LogExecutor {

    final VelravikApplication application;

    VelravikLogExecutor(VelravikApplication context) {
        this.application = context;
    }


    @Override
    public void execute(Runnable command) {
        g.h.c_2.c().createWorker().schedule(new RunnableTask(this, command));
    }
}
