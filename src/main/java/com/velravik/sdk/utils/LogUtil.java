/*
 * Static logging facade that forwards to the foundation Log class and always returns 0. Calls
 * without a tag take one from the calling class's simple name through getRunClassName. Tagged
 * calls pass their tag through unchanged, and the Object and varargs variants turn their arguments
 * into text first. codeOf condenses a throwable into a short code for log lines.
 */
package com.velravik.sdk.utils;

import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.throwable.PlatformApiError;

import java.util.Arrays;

public final class LogUtil {
    private LogUtil() {
    }

    @Deprecated
    public static String fuzzy(String msg) {
        // Only delegates to DeviceIdLogFormatter.fuzzy.
        return DeviceIdLogFormatter.fuzzy(msg);
    }

    /**
     * 提供友好的异常打印信息
     */
    public static String codeOf(Throwable throwable) {
        // Platform errors become P plus their code and command responses become C plus theirs, so
        // platform code 1002 prints as P1002. Any other throwable gives its simple class name, and
        // null gives null.
        if (throwable instanceof PlatformApiError) {
            return "P" + ((PlatformApiError) throwable).getPlatformErrorCode();
        } else if (throwable instanceof BaseCmdResponse) {
            return "C" + ((BaseCmdResponse) throwable).getCode();
        } else if (throwable != null) {
            return throwable.getClass().getSimpleName();
        } else {
            return null;
        }
    }

    /**
     * The frame at index 4 supplies the tag. Its position depends on how many calls sit between
     * the logging caller and this method, so each untagged log method calls this directly; an
     * added intermediate call would label lines with the wrong class. The package prefix is cut
     * after the last dot, so com.example.Foo becomes Foo.
     */
    private static String getRunClassName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        String classNamePre = sts[4].getClassName();
        int sitIndex = classNamePre.lastIndexOf('.');
        return classNamePre.substring(sitIndex + 1);
    }

    /**
     * s and ss both forward unchanged to Log.save; they differ only in the name of the first
     * parameter.
     */
    public static int s(String tag, String traceInfo) {
        com.garviza.foundation.logger.Log.save(tag, traceInfo);
        return 0;
    }

    public static int ss(String content, String traceInfo) {
        com.garviza.foundation.logger.Log.save(content, traceInfo);
        return 0;
    }

    /****************************** 只打印简单的信息 ****************************************************************/
    public static int v(String msg) {
        com.garviza.foundation.logger.Log.v(getRunClassName(), msg);
        return 0;
    }

    public static int d(String msg) {
        com.garviza.foundation.logger.Log.d(getRunClassName(), msg);
        return 0;
    }

    public static int i(String msg) {
        com.garviza.foundation.logger.Log.i(getRunClassName(), msg);
        return 0;
    }

    public static int w(String msg) {
        com.garviza.foundation.logger.Log.w(getRunClassName(), msg);
        return 0;
    }

    public static int e(String msg) {
        com.garviza.foundation.logger.Log.e(getRunClassName(), msg);
        return 0;
    }

    /******************* 只打印简单的信息，不过可以传入任何类型，但是都打印按toString显示 ************************************/
    public static int v(Object msg) {
        // A null message prints as the text null instead of throwing; anything else uses its
        // toString.
        com.garviza.foundation.logger.Log.v(getRunClassName(), msg == null ? "null" : msg.toString());
        return 0;
    }

    public static int d(Object msg) {
        com.garviza.foundation.logger.Log.d(getRunClassName(), msg == null ? "null" : msg.toString());
        return 0;
    }

    public static int i(Object msg) {
        com.garviza.foundation.logger.Log.i(getRunClassName(), msg == null ? "null" : msg.toString());
        return 0;
    }

    public static int w(Object msg) {
        com.garviza.foundation.logger.Log.w(getRunClassName(), msg == null ? "null" : msg.toString());
        return 0;
    }

    public static int e(Object msg) {
        com.garviza.foundation.logger.Log.e(getRunClassName(), msg == null ? "null" : msg.toString());
        return 0;
    }

    /************************* 打印简单的信息跟随一个tag **************************************************************/
    public static int v(String tag, String msg) {
        com.garviza.foundation.logger.Log.v(tag, msg);
        return 0;
    }

    public static int d(String tag, String msg) {
        com.garviza.foundation.logger.Log.d(tag, msg);
        return 0;
    }

    public static int i(String tag, String msg) {
        com.garviza.foundation.logger.Log.i(tag, msg);
        return 0;
    }

    public static int w(String tag, String msg) {
        com.garviza.foundation.logger.Log.w(tag, msg);
        return 0;
    }

    public static int e(String tag, String msg) {
        com.garviza.foundation.logger.Log.e(tag, msg);
        return 0;
    }
    /**************************** 打印简单的信息跟随一个tag，可以传入任何类型，打印按toString显示 ***************************/

    //--------------------------------------------------------------------- array
    public static int v(String tag, Object... args) {
        // A tag plus any non-String second argument resolves here rather than to the two-String
        // overload. For example, d("T", 5) logs [5], and d("T", 5, "x") logs [5, x] because "x"
        // does not fit the Throwable overload.
        com.garviza.foundation.logger.Log.v(tag, args == null ? "null" : Arrays.toString(args));
        return 0;
    }

    public static int d(String tag, Object... args) {
        com.garviza.foundation.logger.Log.d(tag, args == null ? "null" : Arrays.toString(args));
        return 0;
    }

    public static int i(String tag, Object... args) {
        com.garviza.foundation.logger.Log.i(tag, args == null ? "null" : Arrays.toString(args));
        return 0;
    }

    public static int w(String tag, Object... args) {
        com.garviza.foundation.logger.Log.w(tag, args == null ? "null" : Arrays.toString(args));
        return 0;
    }

    public static int e(String tag, Object... args) {
        com.garviza.foundation.logger.Log.e(tag, args == null ? "null" : Arrays.toString(args));
        return 0;
    }

    /**************************** 打印简单的信息跟随一个tag，可以抛出异常信息 ********************************************/
    public static int v(String tag, String msg, Throwable tr) {
        com.garviza.foundation.logger.Log.v(tag, msg, tr);
        return 0;
    }

    public static int d(String tag, String msg, Throwable tr) {
        com.garviza.foundation.logger.Log.d(tag, msg, tr);
        return 0;
    }

    public static int i(String tag, String msg, Throwable tr) {
        com.garviza.foundation.logger.Log.i(tag, msg, tr);
        return 0;
    }

    public static int w(String tag, String msg, Throwable tr) {
        com.garviza.foundation.logger.Log.w(tag, msg, tr);
        return 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        com.garviza.foundation.logger.Log.e(tag, msg, tr);
        return 0;
    }

}
