/*
 * 401 error whose main code is fixed and which can carry the response string that came with the
 * rejection.
 */
package app.exception;

import androidx.annotation.Nullable;

/**
 * 401未授权错误异常
 */
public class UnauthorizedException extends PluginException {

    @Nullable
    public final String response;

    public UnauthorizedException(int subErrCode, String message, String response) {
        super(ErrorCodes.ClientErrorCodes.CODE_401, subErrCode, message);
        this.response = response;
    }

    /**
     * Without a response argument, response stays null.
     */
    public UnauthorizedException(int subErrCode, String message) {
        super(ErrorCodes.ClientErrorCodes.CODE_401, subErrCode, message);
        this.response = null;
    }
}
