package com.garviza.foundation.logger;

/**
 * Logging front of the plug-in: writes to logcat and, once {@link LoggerManager} is built, to the day's log file.
 * {@link #save} always goes to the file, whatever the configured level.
 */
public final class Log {

    private Log() {
    }

    public static void v(String tag, String msg) {
        LoggerManager.log(LoggerManager.Level.VERBOSE, tag, msg, null, false);
    }

    public static void v(String tag, String msg, Throwable tr) {
        LoggerManager.log(LoggerManager.Level.VERBOSE, tag, msg, tr, false);
    }

    public static void d(String tag, String msg) {
        LoggerManager.log(LoggerManager.Level.DEBUG, tag, msg, null, false);
    }

    public static void d(String tag, String msg, Throwable tr) {
        LoggerManager.log(LoggerManager.Level.DEBUG, tag, msg, tr, false);
    }

    /**
     * Debug output for long texts: logcat cuts a line at about 4000 characters, so the text goes out in pieces.
     */
    public static void dd(String tag, String msg) {
        if (msg == null || msg.length() <= 3000) {
            d(tag, msg);
            return;
        }
        for (int start = 0; start < msg.length(); start += 3000) {
            d(tag, msg.substring(start, Math.min(msg.length(), start + 3000)));
        }
    }

    public static void i(String tag, String msg) {
        LoggerManager.log(LoggerManager.Level.INFO, tag, msg, null, false);
    }

    public static void i(String tag, String msg, Throwable tr) {
        LoggerManager.log(LoggerManager.Level.INFO, tag, msg, tr, false);
    }

    public static void w(String tag, String msg) {
        LoggerManager.log(LoggerManager.Level.WARN, tag, msg, null, false);
    }

    public static void w(String tag, String msg, Throwable tr) {
        LoggerManager.log(LoggerManager.Level.WARN, tag, msg, tr, false);
    }

    public static void e(String tag, String msg) {
        LoggerManager.log(LoggerManager.Level.ERROR, tag, msg, null, false);
    }

    public static void e(String tag, String msg, Throwable tr) {
        LoggerManager.log(LoggerManager.Level.ERROR, tag, msg, tr, false);
    }

    public static void save(String tag, String msg) {
        LoggerManager.log(LoggerManager.Level.INFO, tag, msg, null, true);
    }

    /**
     * The folder that holds the day folders of the log; null before the logger is built.
     */
    public static String getCrashLogDir() {
        LoggerManager manager = LoggerManager.getInstance();
        return manager == null ? null : manager.getLogDir().getAbsolutePath();
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }
}
