/*
 * Long-press handler that does nothing but return true, so every long click on its view is
 * reported as consumed.
 */
package com.zendanor.video.settings;

import android.view.View;

class PrivacyLongClickListener implements View.OnLongClickListener {
    final PrivacyActivity activity;

    PrivacyLongClickListener(final PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(final View view) {
        return true;
    }
}
