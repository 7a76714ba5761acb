/*
 * Callback that receives the View that was clicked.
 */
package com.velravik.player.listener;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
