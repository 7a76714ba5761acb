package app.error;

/**
 * The logger that AppComponents hands to presenters.
 */
public interface Logger {

    void v(String tag, String msg);
}
