/*
 * Receives a command code together with its result Intent.
 */
package com.zendanor.video.callback;

import android.content.Intent;

public interface ActivityResultCallback {
    void onResult(int command, Intent intent);
}
