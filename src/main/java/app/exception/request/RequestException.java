/*
 * Request failure with main code 102 and secondary code 0.
 */
package app.exception.request;

import app.exception.ErrorCodes;
import app.exception.PluginException;

public class RequestException extends PluginException {

    public RequestException(String message) {
        super(ErrorCodes.InfoCodes.CODE_102, message);
    }
}
