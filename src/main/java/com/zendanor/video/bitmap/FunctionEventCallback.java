/*
 * Keeps an index of entries in an access-ordered map and mirrors every change in an append-only
 * journal. edit writes DIRTY and hands out an Editor whose streams fill key.index.tmp files;
 * commit or abort then renames or deletes those files and writes CLEAN or REMOVE. get opens the
 * clean files and writes READ, and remove deletes them. open must run first: it replays the
 * journal, drops entries whose edit never finished and sums the kept lengths into size. Every
 * public operation and each edit completion synchronize on the cache; after each change a TrimTask
 * is queued when the size limit is passed or stale lines have piled up, and close aborts pending
 * edits, trims and nulls the journal writer.
 */
package com.zendanor.video.bitmap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The disk level of the bitmap cache: a size-bounded directory of entries, each with valueCount
 * files named key.index, least recently used first out. A journal in the directory records which
 * entries are complete, so the cache survives a restart; it is rewritten (TrimTask) when it has
 * grown with many stale lines.
 */
public final class FunctionEventCallback implements Closeable {

    private static final String JOURNAL = "journal";
    private static final String JOURNAL_TMP = "journal.tmp";
    /**
     * The journal's first line is this word, the app version and valueCount; readJournal rejects a
     * journal whose first line differs, for example after valueCount changes from 1 to 2.
     */
    private static final String MAGIC = "bitmap-disk-cache";
    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    private static final String READ = "READ";
    /**
     * Count of stale journal lines needed before isRebuildRequired can report true.
     */
    private static final int REBUILD_THRESHOLD = 2000;

    private final File directory;
    private final File journalFile;
    private final int appVersion;
    private final int valueCount;
    private final long maxSize;
    /**
     * Sum in bytes of the committed lengths of all entries; completeEdit and remove keep it in
     * step, and it is compared with maxSize.
     */
    private long size;
    /**
     * Appends to the journal; it is null before open finishes and after close, and checkNotClosed
     * treats null as closed.
     */
    Writer journalWriter;
    /**
     * Journal lines that no longer describe the current state; every get, remove and finished edit
     * adds one, and readJournal starts it at the lines read minus the entries held.
     */
    int redundantOpCount;
    /**
     * Access order: the eldest entry is the least recently used.
     */
    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * At most one worker thread, which is not kept after 60 idle seconds, so queued TrimTasks run
     * one after another.
     */
    private final ExecutorService cleanupExecutor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    private final class Entry {
        final String key;
        /**
         * Committed byte length of each of the entry's files; it is sized from valueCount, which
         * the outer constructor sets before any Entry exists.
         */
        final long[] lengths = new long[valueCount];
        /**
         * Set by the first successful commit; get returns null until then.
         */
        boolean readable;
        /**
         * The edit in progress, or null; a key has at most one edit at a time.
         */
        Editor currentEditor;

        Entry(String key) {
            this.key = key;
        }

        File file(int index) {
            return new File(directory, key + "." + index);
        }

        File dirtyFile(int index) {
            return new File(directory, key + "." + index + ".tmp");
        }

        /**
         * Each length is preceded by a space, so lengths 120 and 45 give " 120 45" and the journal
         * line reads CLEAN key 120 45.
         */
        String lengthsLine() {
            StringBuilder builder = new StringBuilder();
            for (long length : lengths) {
                builder.append(' ').append(length);
            }
            return builder.toString();
        }
    }

    private FunctionEventCallback(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, JOURNAL);
    }

    public static FunctionEventCallback open(File directory, int appVersion, int valueCount, long maxSize)
            throws IOException {
        // A zero or negative limit or value count is rejected before anything is created on disk.
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        directory.mkdirs();
        FunctionEventCallback cache = new FunctionEventCallback(directory, appVersion, valueCount, maxSize);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                // Opened in append mode, so the replayed lines stay and new operations follow
                // them.
                cache.journalWriter = new BufferedWriter(new FileWriter(cache.journalFile, true));
                return cache;
            } catch (IOException | RuntimeException e) {
                // a damaged journal: start with an empty cache
                cache.deleteContents();
                // deleteContents also removes the journal, so the rebuild below writes only the
                // header; entries and size are reset to match the emptied directory.
                cache.entries.clear();
                cache.size = 0;
            }
        }
        cache.rebuildJournal();
        return cache;
    }

    private void readJournal() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(journalFile))) {
            String header = reader.readLine();
            // Example: appVersion 3 and valueCount 2 need the header to read exactly
            // bitmap-disk-cache 3 2.
            if (!(MAGIC + " " + appVersion + " " + valueCount).equals(header)) {
                throw new IOException("unexpected journal header: " + header);
            }
            String line;
            int lines = 0;
            while ((line = reader.readLine()) != null) {
                readJournalLine(line);
                lines++;
            }
            // Example: 10 lines that leave 4 entries give 6 redundant lines; this is computed
            // before the unfinished entries below are dropped.
            redundantOpCount = lines - entries.size();
        }
        for (Iterator<Entry> i = entries.values().iterator(); i.hasNext(); ) {
            Entry entry = i.next();
            // Only entries whose last state was CLEAN count toward size; a DIRTY line after a
            // CLEAN sets currentEditor and sends the entry to the else branch, as does an entry
            // seen only in READ lines.
            if (entry.readable && entry.currentEditor == null) {
                for (long length : entry.lengths) {
                    size += length;
                }
            } else {
                // an edit that never finished: its files are not trusted
                entry.currentEditor = null;
                for (int t = 0; t < valueCount; t++) {
                    entry.file(t).delete();
                    entry.dirtyFile(t).delete();
                }
                i.remove();
            }
        }
    }

    private void readJournalLine(String line) throws IOException {
        // A line is an operation and a key, followed by valueCount lengths for CLEAN only; fewer
        // than two parts means a damaged journal, and open answers that by emptying the cache.
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("unexpected journal line: " + line);
        }
        String key = parts[1];
        // A REMOVE line forgets the key, so a later line for it starts a fresh, unreadable Entry.
        if (REMOVE.equals(parts[0])) {
            entries.remove(key);
            return;
        }
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            entries.put(key, entry);
        }
        // A CLEAN line with the wrong number of lengths falls through to the last branch and is
        // rejected.
        if (CLEAN.equals(parts[0]) && parts.length == 2 + valueCount) {
            entry.readable = true;
            entry.currentEditor = null;
            for (int i = 0; i < valueCount; i++) {
                entry.lengths[i] = Long.parseLong(parts[2 + i]);
            }
        } else if (DIRTY.equals(parts[0])) {
            entry.currentEditor = new Editor(entry);
        } else if (!READ.equals(parts[0])) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /**
     * Writes a journal with one line per entry, replacing the old one.
     */
    synchronized void rebuildJournal() throws IOException {
        // Closing the old writer first flushes its buffered lines before the file is replaced.
        if (journalWriter != null) {
            journalWriter.close();
        }
        File tmp = new File(directory, JOURNAL_TMP);
        // Written to a temporary file and then renamed over the journal, so a failure while
        // writing leaves the old journal in place.
        try (Writer writer = new BufferedWriter(new FileWriter(tmp))) {
            writer.write(MAGIC + " " + appVersion + " " + valueCount + "\n");
            for (Entry entry : entries.values()) {
                // An entry still being edited is written as DIRTY, so that after a restart
                // readJournal discards it like any other unfinished edit.
                if (entry.currentEditor != null) {
                    writer.write(DIRTY + " " + entry.key + "\n");
                } else {
                    writer.write(CLEAN + " " + entry.key + entry.lengthsLine() + "\n");
                }
            }
        }
        if (!tmp.renameTo(journalFile)) {
            throw new IOException("cannot replace journal " + journalFile);
        }
        journalWriter = new BufferedWriter(new FileWriter(journalFile, true));
    }

    boolean isRebuildRequired() {
        // Both conditions must hold: for example, 2500 stale lines with 1000 entries gives true,
        // and 2500 with 3000 entries gives false.
        return redundantOpCount >= REBUILD_THRESHOLD && redundantOpCount >= entries.size();
    }

    /**
     * Removes least recently used entries until the cache fits in maxSize.
     */
    synchronized void trimToSize() throws IOException {
        while (size > maxSize && !entries.isEmpty()) {
            // With access order, the first key is the least recently used one.
            String eldest = entries.keySet().iterator().next();
            remove(eldest);
        }
    }

    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        Entry entry = entries.get(key);
        // Absent keys and entries being edited are left alone and reported as false.
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = entry.file(i);
            // A file that is already missing is not an error; one that exists but cannot be
            // deleted stops the removal with the entry still listed.
            if (file.exists() && !file.delete()) {
                throw new IOException("cannot delete " + file);
            }
            // size drops by the recorded length, not by the file's current length.
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        redundantOpCount++;
        // The REMOVE line is not flushed here; it reaches the file with the next flush, rebuild or
        // close.
        journalWriter.write(REMOVE + " " + key + "\n");
        entries.remove(key);
        scheduleCleanupIfNeeded();
        return true;
    }

    /**
     * The entry's values, or null if it is absent or not yet written completely.
     */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        Entry entry = entries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        // If any file fails to open, the streams already opened are closed and the entry reads as
        // absent; closeQuietly skips the slots that are still null.
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(entry.file(i));
            }
        } catch (IOException e) {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
            return null;
        }
        // The READ line records this access, so a replay of the journal restores the order that
        // get has just changed.
        redundantOpCount++;
        journalWriter.write(READ + " " + key + "\n");
        scheduleCleanupIfNeeded();
        return new Snapshot(ins);
    }

    /**
     * An editor for the entry, or null while another edit of it is in progress.
     */
    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        Entry entry = entries.get(key);
        // A new key gets an unreadable entry at once, so get keeps returning null for it until
        // commit.
        if (entry == null) {
            entry = new Entry(key);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(entry);
        entry.currentEditor = editor;
        // Flushed at once so that, if the process dies mid-edit, the DIRTY line is on disk and
        // readJournal deletes the half-written files.
        journalWriter.write(DIRTY + " " + key + "\n");
        journalWriter.flush();
        return editor;
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        // Each editor can finish only once; a second commit or abort, or one after close has
        // aborted the edit, throws.
        if (entry.currentEditor != editor) {
            throw new IllegalStateException("edit of " + entry.key + " already finished");
        }
        if (success) {
            // A commit counts only when every index was written; with valueCount 2 and only
            // key.0.tmp present, it turns into an abort.
            for (int i = 0; i < valueCount; i++) {
                if (!entry.dirtyFile(i).exists()) {
                    success = false;
                    break;
                }
            }
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.dirtyFile(i);
            if (success) {
                File clean = entry.file(i);
                // The old clean file is deleted first so the rename can take its name.
                clean.delete();
                if (!dirty.renameTo(clean)) {
                    throw new IOException("cannot commit " + clean);
                }
                long newLength = clean.length();
                // Example: replacing a 100-byte value with a 150-byte one raises size by 50.
                size = size - entry.lengths[i] + newLength;
                entry.lengths[i] = newLength;
            } else {
                dirty.delete();
            }
        }
        redundantOpCount++;
        entry.currentEditor = null;
        // A failed edit of an entry that was already readable keeps its old files and writes its
        // old CLEAN line again; a failed edit of a new entry drops it from the index.
        if (entry.readable || success) {
            entry.readable = true;
            journalWriter.write(CLEAN + " " + entry.key + entry.lengthsLine() + "\n");
        } else {
            entries.remove(entry.key);
            journalWriter.write(REMOVE + " " + entry.key + "\n");
        }
        journalWriter.flush();
        scheduleCleanupIfNeeded();
    }

    private void scheduleCleanupIfNeeded() {
        // The check runs after each change, while the trimming itself runs on cleanupExecutor
        // outside the caller's lock.
        if (size > maxSize || isRebuildRequired()) {
            cleanupExecutor.submit(new TrimTask(this));
        }
    }

    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }

    @Override
    public synchronized void close() throws IOException {
        if (journalWriter == null) {
            return;
        }
        // Works on a copy because aborting the edit of a new entry removes that entry from the map
        // during the loop.
        for (Entry entry : new ArrayList<>(entries.values())) {
            if (entry.currentEditor != null) {
                completeEdit(entry.currentEditor, false);
            }
        }
        // Runs while journalWriter is still open, since remove checks that the cache is not closed
        // and appends REMOVE lines.
        trimToSize();
        journalWriter.close();
        journalWriter = null;
        cleanupExecutor.shutdown();
    }

    private void deleteContents() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The open values of one entry as they were when get was called.
     */
    public final class Snapshot implements Closeable {
        private final InputStream[] ins;

        private Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        /**
         * index must be below valueCount; the stream stays open until the snapshot is closed.
         */
        public InputStream getInputStream(int index) {
            return ins[index];
        }

        @Override
        public void close() {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
        }
    }

    /**
     * Writes the values of one entry; nothing is visible to get until commit.
     */
    public final class Editor {
        private final Entry entry;

        private Editor(Entry entry) {
            this.entry = entry;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            // Locks the cache so that the check and the stream creation cannot interleave with
            // completeEdit.
            synchronized (FunctionEventCallback.this) {
                if (entry.currentEditor != this) {
                    throw new IllegalStateException("edit of " + entry.key + " already finished");
                }
                // Writes go to key.index.tmp, and the clean file stays untouched until commit
                // renames this file over it.
                return new FileOutputStream(entry.dirtyFile(index));
            }
        }

        public void commit() throws IOException {
            completeEdit(this, true);
        }

        /**
         * Deletes whatever was written to the temporary files and keeps any earlier committed
         * values.
         */
        public void abort() throws IOException {
            completeEdit(this, false);
        }
    }
}
