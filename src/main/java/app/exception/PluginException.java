/*
 * Exception that carries a main and a secondary error code, and adds both to its message.
 */
package app.exception;

import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Constructors that take no secondary code set it to 0. Those that take no message pass an empty
 * string, so the message starts with an empty part.
 */
public class PluginException extends Exception {

    // 主错误码
    public int mainErrCode;
    // 二级错误，附加在mainErrCode后面，作为辅助说明
    public int subErrCode;

    public PluginException(int mainErrCode, int subErrCode, String message) {
        super(message);
        init(mainErrCode, subErrCode);
    }

    public PluginException(int mainErrCode, int subErrCode, String message, Throwable cause) {
        super(message, cause);
        init(mainErrCode, subErrCode);
    }

    /**
     * Throwable sets the message from the cause's toString, so getMessage gives that text followed
     * by the codes.
     */
    public PluginException(int mainErrCode, int subErrCode, Throwable cause) {
        super(cause);
        init(mainErrCode, subErrCode);
    }

    /**
     * The constructor with suppression and stack-trace flags needs API level N or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public PluginException(int mainErrCode, int subErrCode, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        init(mainErrCode, subErrCode);
    }

    public PluginException(int mainErrCode, int subErrCode) {
        super("");
        init(mainErrCode, subErrCode);
    }

    public PluginException(int mainErrCode, String message) {
        super(message);
        init(mainErrCode, 0);
    }

    public PluginException(int mainErrCode) {
        super("");
        init(mainErrCode, 0);
    }

    private void init(int mainErrCode, int subErrCode) {
        this.mainErrCode = mainErrCode;
        this.subErrCode = subErrCode;
    }

    /**
     * Formats the codes as a bracketed pair. For example, main 401 and sub 3 give "[401,3]".
     */
    public String getErrCode() {
        return "[" + mainErrCode + "," + subErrCode + "]";
    }

    @Override
    public String getMessage() {
        return super.getMessage() + " " + getErrCode();
    }

    public int getMainErrCode() {
        return mainErrCode;
    }

    protected void setSubErrCode(int subErrCode) {
        this.subErrCode = subErrCode;
    }

    public int getSubErrCode() {
        return subErrCode;
    }
}
