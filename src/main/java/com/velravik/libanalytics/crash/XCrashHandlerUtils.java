/*
 * Crash handler installed as the JVM default. On an uncaught exception it writes device info, the
 * thread and the stack trace to a timestamped file under the app's external Log folder, then
 * passes the exception to the handler that was installed before it. init must run first, because
 * it records that previous handler, sets the folder path and caches the device text. Later,
 * reportSavedCrashStack reads at most two saved files on a background thread and deletes them. It
 * joins them into one body capped at 2000 characters and sends that as a "Crash" video event from
 * the main thread.
 */
package com.velravik.libanalytics.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velravik.libanalytics.http.Event;
import com.velravik.libanalytics.http.OnNetResponseListener;
import com.velravik.libanalytics.http.bean.VideoEventBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executors;

public class XCrashHandlerUtils implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "XCrashHandlerUtils";

    /**
     * At most this many saved crash files are read and deleted per pass; extra files wait on disk.
     */
    private static final int SINGLE_REPORT_LIMIT = 2;
    /**
     * Character cap on the report body; reading stops once it is reached and the body is then cut
     * to this length.
     */
    private static final int MAX_REPORT_BODY_CHAR_LIMIT = 2000;

    /**
     * 使用Singleton模式
     */
    private static XCrashHandlerUtils INSTANCE = new XCrashHandlerUtils();
    /**
     * 系统默认的异常处理（默认情况下，系统会终止当前的异常程序）
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Set by the first reportSavedCrashStack call so later calls start no second pass; volatile so
     * other threads see it.
     */
    private volatile boolean haveReported = false;

    private String tombstonePath;

    private String identifier;

    /**
     * Device text built once by init and written into each crash file; null before init.
     */
    private StringBuffer basicInfoBuffer;

    private XCrashHandlerUtils() {
    }

    /**
     * If the package lookup fails, the catch leaves the buffer holding only the identifier line.
     */
    private void cacheBasicInfo(Context context) {
        basicInfoBuffer = new StringBuffer();
        try {
            basicInfoBuffer.append("Plugin Identifier: ").append(identifier).append('\n');
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            basicInfoBuffer.append("App Version: ")
                    .append(packageInfo.versionName)
                    .append('(').append(packageInfo.versionCode)
                    .append(')').append('\n');
            basicInfoBuffer.append("OS Version: ")
                    .append(Build.VERSION.RELEASE)
                    .append("(API")
                    .append(Build.VERSION.SDK_INT)
                    .append(')')
                    .append('\n');
            basicInfoBuffer.append("Vendor: ").append(Build.MANUFACTURER).append('\n');
            basicInfoBuffer.append("Model: ").append(Build.MODEL).append('\n');
            basicInfoBuffer.append("CPU ABI: ");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                basicInfoBuffer.append(Arrays.toString(Build.SUPPORTED_ABIS)).append('\n');
            } else {
                basicInfoBuffer.append(Build.CPU_ABI).append('\n');
            }

            basicInfoBuffer.trimToSize();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * dump crash信息
     */
    private void dumpExceptionToSDCard(Thread thread, Throwable ex) {
        try {
            // Names end in the current millis, which matches the prefix filter in
            // reportSavedCrashes.
            String path = tombstonePath + File.separatorChar + "garviza_plugin_crash_" + System.currentTimeMillis();
            File file = new File(path);
            file.getParentFile().mkdirs();
            // False when that name already exists, e.g. two crashes in one millisecond; nothing is
            // then written.
            if (file.createNewFile()) {
                FileWriter fw = new FileWriter(file, true);
                //保存设备信息,版本信息,异常信息
                PrintWriter pw = new PrintWriter(fw);
                dumpPhoneInfo(thread, pw);
                pw.println();
                ex.printStackTrace(pw);
                pw.close();
                fw.close();
            }
        } catch (Exception ignored) {
        }
    }

    private void dumpPhoneInfo(Thread thread, PrintWriter printWriter) {
        if (basicInfoBuffer != null) {
            printWriter.println(basicInfoBuffer.toString());
        }
        printWriter.println("Thread: "+thread.getName()+"("+thread.getId()+")");
    }

    /**
     * 判断线程是否是在主线程中运行
     *
     * @return {@code true} 表示是，{@code false} 表示不是
     */
    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Off the main thread it re-posts itself to the main looper and returns, so the bean is always
     * built and sent from the main thread; the listener only logs the outcome.
     */
    private void reportCrash(final String body) {
        if (!isOnMainThread()) {
            // 只支持主线程发出请求
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    reportCrash(body);
                }
            });
            return;
        }
        VideoEventBean videoEventBean = new VideoEventBean();
        videoEventBean.setDetail(body);
        videoEventBean.setCmd("Crash");
        Event.videoEvent(videoEventBean, new OnNetResponseListener() {
            @Override
            public void onPushFailed() {
                Log.i(TAG, "crash report failed");
            }

            @Override
            public void onPushEorr(int code) {
                Log.i(TAG, "crash report failed " + code);
            }

            @Override
            public void onPushSuccess(String... body) {
                Log.i(TAG, "crash reported");
            }
        });
    }


    public static XCrashHandlerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context, String identifier) {
        Log.i(TAG, "init, identifier=" + identifier);
        this.identifier = identifier;
        // The previous handler is read before this one is installed, otherwise forwarding in
        // uncaughtException would reach this handler itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Throws NullPointerException if the external files dir is unavailable; this handler is
        // already installed at that point, but the path and device text stay unset.
        tombstonePath = Objects.requireNonNull(context.getExternalFilesDir(null))
                .getAbsolutePath() + File.separator + "Log";
        cacheBasicInfo(context);

    }

    /**
     * 上报保存的崩溃记录
     */
    public void reportSavedCrashStack() {
        //如果已经上报过了，不在上报。
        if (haveReported) {
            Log.i(TAG, "reportSavedCrashStack, wait for next init");
            return;
        }
        haveReported = true;
        Log.i(TAG, "report saved crashes");
        // File reading and deleting run on a new single-thread executor; any error is only logged.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    reportSavedCrashes();
                } catch (Exception e) {
                    Log.d(TAG, "error reportSavedCrashes", e);
                }
            }
        });
    }

    private void reportSavedCrashes() {
        File cacheDir = new File(tombstonePath);
        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
            return;
        }
        File[] files = cacheDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Files ending in "_local" are never picked up here.
                return name.startsWith("garviza_plugin_crash_") && !name.endsWith("_local");
            }
        });

        if (files == null) {
            return;
        }

        // Example: five matching files give 2 here and leave three on disk, while no files give 0
        // and return. listFiles has no fixed order, so which files go first is not defined.
        int length = Math.min(files.length, SINGLE_REPORT_LIMIT);
        Log.d(TAG, "reportSavedCrashes, size=" + length);

        if (length <= 0) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            File file = files[i];
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                builder.append(file.getName());
                builder.append('\n');
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append('\n');
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 删除本地文件
            file.delete();
            // Files are deleted even if the read failed. Example: a first file of 2500 characters
            // stops the loop, which leaves the second file for a later pass.
            if (builder.length() >= MAX_REPORT_BODY_CHAR_LIMIT) {
                Log.i(TAG, "reportSavedCrashes, size exceed limit");
                break;
            }

        }
        // At or over the cap, the body keeps only its first 2000 characters.
        if (builder.length() < MAX_REPORT_BODY_CHAR_LIMIT) {
            reportCrash(builder.toString());
        } else {
            Log.e(TAG, "reportSavedCrashes, size exceed limit, trim to limit");
            // 如果还是超长度，仍然发送, 在这里截取部分
            reportCrash(builder.substring(0, MAX_REPORT_BODY_CHAR_LIMIT));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        com.garviza.foundation.logger.Log.i(TAG, "handle uncaught exception", ex);
        try {
            // Failures here are caught so the exception still reaches the previous handler.
            dumpExceptionToSDCard(thread, ex);
        } catch (Exception e) {
            Log.i(TAG, "handle uncaught exception failed e="+e.getMessage());
        }
        // 交给系统默认的异常处理器去结束程序
        mDefaultHandler.uncaughtException(thread, ex);
    }
}
