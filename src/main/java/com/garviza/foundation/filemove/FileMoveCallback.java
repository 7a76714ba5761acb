package com.garviza.foundation.filemove;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Methods are called on the mover thread. onFileMoveError may receive a null task when the task
 * list held a null entry.
 */
public interface FileMoveCallback {

    /**
     * call back when a file moved finish successfully
     * @param task the task of the moved file task
     */
    void onFileMoved(FileMoveRunnable task);

    /**
     * call back when a file move tasks error
     * @param task error task
     * @param e error exception
     */
    void onFileMoveError(FileMoveRunnable task, @NonNull Throwable e);

    /**
     * call back when all file move tasks finished
     * @param e exception occurred, or null if no error
     */
    void onFileMoveEnd(@Nullable Throwable e);
}
