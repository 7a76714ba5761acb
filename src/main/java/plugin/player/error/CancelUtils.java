package plugin.player.error;

import plugin.player.error.exception.UserCancelledException;

/**
 * Tells a cancel by the user apart from a real failure.
 */
public class CancelUtils {

    /**
     * True when the error, or one of its causes, is a UserCancelledException.
     */
    public static boolean isCanceledManually(Throwable e) {
        while (e != null) {
            if (e instanceof UserCancelledException) {
                return true;
            }
            e = e.getCause();
        }
        return false;
    }
}
