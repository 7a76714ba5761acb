/*
 * Callback that receives a View once it has been created.
 */
package com.velravik.player.listener;

import android.view.View;

public interface ViewCreatedListener {
    void onViewCreated(View view);
}
