/*
 * Log calls arrive in the static log method. Before build, they only reach logcat. After build,
 * logcat output is optional, and a line is queued if it is a save or at least as severe as the
 * configured level. The executor formats each line and appends it under this object's lock to the
 * file for the day of the call, opening a new file, and a new AES key when encrypting, whenever
 * the day or the writer changes. deleteOldLogs prunes whole day folders on the same executor, so
 * it runs in queue order with the writes.
 */
package com.garviza.foundation.logger;

import android.content.Context;
import android.os.Process;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The file logger. Log lines go to {folder}/{yyyy-MM-dd}/{prefix}{yyyy-MM-dd}.log, one folder a day, written by the
 * log task executor. With a public key, each file holds "#KEY " lines (a fresh AES key, RSA-encrypted with that key)
 * and, after each, the lines encrypted with that AES key (Base64 of IV + AES/CBC cipher text).
 */
public final class LoggerManager {

    public enum Level {
        VERBOSE(android.util.Log.VERBOSE, 'V'),
        DEBUG(android.util.Log.DEBUG, 'D'),
        INFO(android.util.Log.INFO, 'I'),
        WARN(android.util.Log.WARN, 'W'),
        ERROR(android.util.Log.ERROR, 'E');

        /**
         * This is the android.util.Log priority used by println. The filtering compares ordinals
         * instead, so the declaration order from VERBOSE to ERROR must stay as it is.
         */
        final int priority;
        final char letter;

        Level(int priority, char letter) {
            this.priority = priority;
            this.letter = letter;
        }
    }

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String KEY_LINE = "#KEY ";

    /**
     * Set once by build and read by log on any thread; volatile makes the new manager visible to
     * those threads.
     */
    private static volatile LoggerManager instance;

    private final boolean logcat;
    private final Level level;
    private final File logDir;
    private final String prefix;
    private final Executor executor;
    private final PublicKey publicKey;

    private final SecureRandom random = new SecureRandom();
    /**
     * currentFile, writer and sessionKey are touched only inside the synchronized write and
     * deleteTree methods. currentFile is null whenever no writer is open.
     */
    private File currentFile;
    private Writer writer;
    /**
     * A new session key is made each time a file is opened, and encrypt always uses the latest
     * one.
     */
    private SecretKey sessionKey;

    private LoggerManager(Builder builder, PublicKey publicKey) {
        this.logcat = builder.logcat;
        this.level = builder.level;
        File root = builder.context.getExternalFilesDir(null);
        if (root == null) {
            root = builder.context.getFilesDir();
        }
        this.logDir = new File(root, builder.folder);
        this.prefix = builder.prefix;
        // The default single-thread executor writes the lines in the order they were queued.
        this.executor = builder.executor != null ? builder.executor : Executors.newSingleThreadExecutor();
        this.publicKey = publicKey;
    }

    static LoggerManager getInstance() {
        return instance;
    }

    File getLogDir() {
        return logDir;
    }

    static void log(Level level, String tag, String msg, Throwable tr, boolean save) {
        // A null msg becomes the text "null" in both branches, so the formatting below never sees
        // a null.
        String text = tr == null ? String.valueOf(msg) : msg + '\n' + android.util.Log.getStackTraceString(tr);
        LoggerManager manager = instance;
        if (manager == null) {
            android.util.Log.println(level.priority, tag, text);
            return;
        }
        if (manager.logcat) {
            android.util.Log.println(level.priority, tag, text);
        }
        // For example, with the level set to DEBUG (ordinal 1), VERBOSE lines (ordinal 0) are
        // dropped, while save lines pass at any level.
        if (save || level.ordinal() >= manager.level.ordinal()) {
            // The time is taken at the call, not when the task runs, so a queued line keeps both
            // its timestamp and the day file it belongs to.
            manager.enqueue(System.currentTimeMillis(), level, tag, text);
        }
    }

    private void enqueue(final long time, final Level level, final String tag, final String text) {
        // The thread id is read here because inside the task it would be the executor's thread.
        final int tid = Process.myTid();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // SimpleDateFormat is not thread-safe, so a new formatter is made for each line
                // rather than shared.
                String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time))
                        + ' ' + level.letter + '/' + tag + '(' + tid + "): " + text;
                write(time, line);
            }
        });
    }

    private synchronized void write(long time, String line) {
        try {
            // The day comes from the line's own time. A line logged just before midnight but
            // written after it still goes into the earlier day's file.
            String day = new SimpleDateFormat(DAY_PATTERN, Locale.US).format(new Date(time));
            File file = new File(new File(logDir, day), prefix + day + ".log");
            // The file is reopened when the day changes, after a failure has closed the writer, or
            // when the file has been deleted underneath the open writer.
            if (!file.equals(currentFile) || writer == null || !file.exists()) {
                openFile(file);
            }
            writer.write(publicKey == null ? line : encrypt(line));
            writer.write('\n');
            // Flushing every line keeps the file complete if the process dies, at the cost of one
            // flush per line.
            writer.flush();
        } catch (IOException | GeneralSecurityException e) {
            android.util.Log.w("LoggerManager", "write failed: " + e);
            // The failed line is lost. Closing the writer makes the next line reopen the file and,
            // when a key is set, write a fresh key line.
            closeWriter();
        }
    }

    private void openFile(File file) throws IOException, GeneralSecurityException {
        closeWriter();
        File dir = file.getParentFile();
        // mkdirs returns false when the folder already exists, so the exists check has to come
        // first.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Append mode keeps earlier lines of the day, so each reopen of an encrypted file adds
        // another key section.
        writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
        currentFile = file;
        if (publicKey != null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128, random);
            sessionKey = generator.generateKey();
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey);
            // The key line is written before any line encrypted with that key, so a reader always
            // meets the key above the lines it unlocks.
            writer.write(KEY_LINE + Base64.encodeToString(rsa.doFinal(sessionKey.getEncoded()), Base64.NO_WRAP) + '\n');
        }
    }

    private String encrypt(String line) throws GeneralSecurityException {
        // A new random 16-byte IV (one AES block) is made for each line and placed before the
        // cipher text. For example, a 20-byte line pads to 32 bytes, giving 48 bytes in total,
        // which is 64 Base64 characters.
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, sessionKey, new IvParameterSpec(iv));
        byte[] body = aes.doFinal(line.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // the file is reopened on the next line
            }
        }
        // These are reset even when close fails, so the next write always opens the file again.
        writer = null;
        currentFile = null;
    }

    /**
     * Deletes the day folders older than the given number of days, on the log task executor.
     */
    public void deleteOldLogs(final int days) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The cutoff is midnight of today minus the given number of days. With 7, the
                // folder for the day seven days back is kept and the folder eight days back is
                // removed.
                calendar.add(Calendar.DAY_OF_MONTH, -days);
                long oldest = calendar.getTimeInMillis();
                // listFiles returns null when the log folder does not exist yet or cannot be read.
                File[] entries = logDir.listFiles();
                if (entries == null) {
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.US);
                for (File entry : entries) {
                    try {
                        // parse reads from the start of the name and may ignore trailing
                        // characters. Any name that begins with a valid day therefore counts as a
                        // day folder.
                        if (format.parse(entry.getName()).getTime() < oldest) {
                            deleteTree(entry);
                        }
                    } catch (ParseException e) {
                        // not a day folder
                    }
                }
            }
        });
    }

    private synchronized void deleteTree(File file) {
        // If the open file lives in the folder being deleted, the writer is closed first. Because
        // this method holds the same lock as write, no line can be written halfway through the
        // deletion.
        if (file.equals(currentFile == null ? null : currentFile.getParentFile())) {
            closeWriter();
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        // Children are deleted first because a folder that is not empty cannot be deleted. The
        // result of delete is not checked.
        file.delete();
    }

    public static class Builder {
        private final Context context;
        private boolean logcat = true;
        private Level level = Level.DEBUG;
        private String folder = "Log";
        /**
         * With the defaults, a line goes to Log/{day}/log_{day}.log under the app files folder.
         */
        private String prefix = "log_";
        private Executor executor;
        private String publicKeyHex;

        public Builder(Context context) {
            // The application context is kept so that the logger does not hold on to an activity.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder enableLogcat(boolean enable) {
            this.logcat = enable;
            return this;
        }

        public Builder level(Level level) {
            this.level = level;
            return this;
        }

        public Builder folder(String folder) {
            this.folder = folder;
            return this;
        }

        public Builder logFilePrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder logTaskExecutor(LogExecutor executor) {
            this.executor = executor;
            return this;
        }

        /**
         * The RSA public key as hex of its X.509 (DER) encoding.
         */
        public Builder encryptWithPublicKey(String hex) {
            this.publicKeyHex = hex;
            return this;
        }

        /**
         * Builds the logger and makes it the one that {@link Log} writes through.
         */
        public LoggerManager build() {
            PublicKey key = null;
            if (publicKeyHex != null) {
                // Every two hex digits make one byte, as in "0a" becoming 10. An odd trailing
                // digit is dropped, and a non-hex pair throws NumberFormatException.
                byte[] der = new byte[publicKeyHex.length() / 2];
                for (int i = 0; i < der.length; i++) {
                    der[i] = (byte) Integer.parseInt(publicKeyHex.substring(2 * i, 2 * i + 2), 16);
                }
                try {
                    key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
                } catch (GeneralSecurityException e) {
                    // A bad key fails here at build time instead of on the first write.
                    throw new IllegalArgumentException("bad public key", e);
                }
            }
            LoggerManager manager = new LoggerManager(this, key);
            // The most recently built manager receives all Log calls from then on.
            instance = manager;
            return manager;
        }
    }
}
