/*
 * Moves one regular file from a source path to a destination path when run. It logs and skips a
 * source that is missing or is a directory, and a destination that already exists. On API 26 and
 * later it does a single atomic rename through java.nio. Earlier versions copy the bytes into a
 * newly created destination and then delete the source. I/O and security failures surface as
 * FileMoveException.
 */
package com.garviza.foundation.filemove;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.garviza.foundation.logger.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileMoveRunnable implements Runnable {

    private static final String TAG = "FileMoveRunnable";
    private static final boolean DEBUG = false;
    private static final int BUFFER_SIZE = 4096; // buffer size for legacy copy files

    private File source;
    private File destination;

    public FileMoveRunnable(File source, File destination) {
        this.source = source;
        this.destination = destination;
    }

    /**
     * With ATOMIC_MOVE, Files.move refuses rather than copies when source and destination are on
     * different file stores, so such a move throws here.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void moveAtomic() {
        try {
            Files.move(source.toPath(), destination.toPath(), StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException | SecurityException e) {
            throw new FileMoveException("nio move exception moving:" + source.getName(), e);
        }
    }

    private void moveLegacy() {
        try {
            // createNewFile returns false if the destination appeared after run's existence check;
            // the method then returns without moving, and the source stays in place.
            if (!destination.createNewFile()) {
                Log.w(TAG, "run, destination file already exist, create failed, ignore");
                return;
            }

            try (
                FileInputStream in = new FileInputStream(source);
                FileOutputStream out = new FileOutputStream(destination);
            ) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read = in.read(buffer);
                // read returns -1 at end of file. With the 4096-byte buffer, a 10000-byte file is
                // written as 4096, 4096 and 1808 bytes.
                while (read > 0) {
                    out.write(buffer, 0, read);
                    read = in.read(buffer);
                }
            }
            // The source is deleted only after try-with-resources has closed both streams; if the
            // delete fails, both copies remain and the move throws.
            if (!source.delete()) {
                throw new FileMoveException("failed deleting:" + source.getName());
            }
            Log.d(TAG, "success, file=" + source.getName());
        } catch (IOException | SecurityException e) {
            throw new FileMoveException("legacy move exception moving:" + source.getName(), e);
        }
    }

    @Override
    public void run() {
        // Move src to dst
        if (!source.exists() || source.isDirectory()) {
            Log.save(TAG, "run, source not exist or is directory, ignore and return");
            return;
        }
        if (destination.exists()) {
            Log.save(TAG, "run, destination file already exist, create failed, ignore and return");
            return;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Log.d(TAG, "run, nio atomic move");
            moveAtomic();
        } else {
            Log.d(TAG, "run, legacy move");
            moveLegacy();
        }
    }

    @Override
    public String toString() {
        return "FileMoveRunnable{" +
                "source=" + source.getPath() +
                ", destination=" + destination.getPath() +
                '}';
    }
}
