/*
 * Hides the fragment's overlay when the popup closes, whatever closed it, so the screen beneath is
 * no longer covered.
 */
package com.garviza.video.plugin.message;

import android.widget.PopupWindow;

class DatePopupDismissListener implements PopupWindow.OnDismissListener {

    final MessageNotifyFragment2 fragment;

    DatePopupDismissListener(MessageNotifyFragment2 messageNotifyFragment2) {
        this.fragment = messageNotifyFragment2;
    }

    @Override
    public void onDismiss() {
        this.fragment.setOverlayVisible(false);
    }
}
