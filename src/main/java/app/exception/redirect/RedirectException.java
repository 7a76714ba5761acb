/*
 * Exception whose main code is always 302. The secondary code is 0 unless the second constructor
 * supplies one.
 */
package app.exception.redirect;

import app.exception.ErrorCodes;
import app.exception.PluginException;

/**
 * 重定向异常
 */
public class RedirectException extends PluginException {

    public RedirectException(String message) {
        super(ErrorCodes.RedirectCodes.CODE_302, message);
    }

    /**
     * The secondary code is set after the super call, which starts it at 0.
     */
    public RedirectException(int subErrCode, String message) {
        super(ErrorCodes.RedirectCodes.CODE_302, message);
        setSubErrCode(subErrCode);
    }
}
