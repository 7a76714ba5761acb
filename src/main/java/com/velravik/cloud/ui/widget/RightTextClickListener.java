/*
 * Forwards a click as a RIGHT_TEXT event to the CloudTitleBar2 item listener, and does nothing
 * when no listener is set.
 */
package com.velravik.cloud.ui.widget;

import android.view.View;

class RightTextClickListener implements View.OnClickListener {
    final CloudTitleBar2 titleBar;

    RightTextClickListener(CloudTitleBar2 bar) {
        titleBar = bar;
    }

    @Override
    public void onClick(View v) {
        if (titleBar.itemClickListener != null) {
            titleBar.itemClickListener.onItemClick(CloudTitleBar2.TitleBarIcon.RIGHT_TEXT);
        }
    }
}
