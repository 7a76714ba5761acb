/*
 * Trims the FunctionEventCallback while holding its monitor. It does nothing when journalWriter is
 * null; otherwise it trims to size and, if a rebuild is required, rebuilds the journal and resets
 * redundantOpCount to zero.
 */
package com.zendanor.video.bitmap;

import java.io.IOException;
import java.util.concurrent.Callable;

class TrimTask implements Callable<Void> {
    final FunctionEventCallback cache;

    TrimTask(FunctionEventCallback cache) {
        this.cache = cache;
    }

    @Override
    public Void call() throws IOException {
        synchronized (cache) {
            if (cache.journalWriter == null)
                return null;
            cache.trimToSize();
            if (cache.isRebuildRequired()) {
                cache.rebuildJournal();
                cache.redundantOpCount = 0;
            }
            return null;
        }
    }
}
