package plugin.player.error.exception;

/**
 * A start of play that the user ended (pause or stop) before it finished.
 */
public class UserCancelledException extends RuntimeException {

    public UserCancelledException(String message) {
        super(message);
    }
}
