/*
 * Storage contract for agreement state: save a version per key, read it back or get null, and
 * fetch a user's status through a callback.
 */
package com.zendanor.video.agreement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TermsStore {

    void saveTermsVersion(@NonNull String key, boolean accepted, @NonNull String version);

    @Nullable
    String getAcceptedVersion(@NonNull String key, boolean accepted);

    void fetchTermsStatus(@NonNull String userName, boolean onLogined, TosCheckCallback callback);
}
