/*
 * Listener receiving an activity result's request code and its data Intent.
 */
package com.zendanor.video.callback;

import android.content.Intent;

public interface IntentResultCallback {
    void onActivityResult(int requestCode, Intent data);
}
