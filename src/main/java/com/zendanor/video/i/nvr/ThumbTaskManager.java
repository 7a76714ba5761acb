/*
 * Provides one shared manager for DeviceThumbTask instances, created lazily and replaceable
 * through setInstance. Every override except clear delegates to BaseTaskManager; clear empties the
 * inherited tasks list directly.
 */
package com.zendanor.video.i.nvr;

import java.util.concurrent.CopyOnWriteArrayList;

import com.zendanor.video.thumb.BaseTaskManager;

public class ThumbTaskManager extends BaseTaskManager<DeviceThumbTask> {
    private volatile static ThumbTaskManager instance;

    private  ThumbTaskManager(){

    }

    public static void setInstance(ThumbTaskManager instance) {
        ThumbTaskManager.instance = instance;
    }

    /**
     * Double-checked locking on the volatile field creates a single instance even when several
     * threads call first at once; after setInstance(null) the next call creates a new one.
     */
    public static ThumbTaskManager getInstance() {
        if(instance == null){
            synchronized (ThumbTaskManager.class){
                if(instance == null){
                    instance = new ThumbTaskManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void add(DeviceThumbTask task) {
        super.add(task);
    }

    @Override
    public boolean remove(DeviceThumbTask task) {
        return super.remove(task);
    }

    @Override
    public void clear() {
        // The inherited list is read once into a local and cleared only if it exists.
        CopyOnWriteArrayList<DeviceThumbTask> tasks = this.tasks;
        if (tasks != null) {
            tasks.clear();
        }
    }

    @Override
    public void removeAt(int index) {
        super.removeAt(index);
    }


    /**
     * build() returns a separate manager, which getInstance does not return unless it is passed to
     * setInstance.
     */
    public static class Builder {
        private int maxSize;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public ThumbTaskManager build() {
            ThumbTaskManager taskManager = new ThumbTaskManager();
            taskManager.removeAt(maxSize);
            return taskManager;
        }
    }
}
