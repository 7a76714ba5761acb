/*
 * Decides from the exception type alone whether a failure came from the network.
 */
package app.exception;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public final class NetworkErrors {

    /**
     * Only the throwable itself is checked, not its cause. Subclasses count, and null gives false.
     */
    public static boolean isNetworkError(Throwable throwable) {
        return throwable instanceof SocketTimeoutException
                || throwable instanceof SocketException
                || throwable instanceof UnknownHostException
                || throwable instanceof SSLException;
    }
}
