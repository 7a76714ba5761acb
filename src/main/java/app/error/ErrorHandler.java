/*
 * Reports throwables with an optional message and tag. The quiet variant takes no message.
 */
package app.error;

import androidx.annotation.Nullable;

public interface ErrorHandler {

    void handle(Throwable throwable, @Nullable String errMsg, @Nullable String tag);

    void handleQuietly(Throwable throwable, @Nullable String tag);
}
