/*
 * Popup dismiss callback that turns off the overlay of the MessageNotifyFragment2 it was given, so
 * the fragment leaves overlay mode once its popup is gone.
 */
package com.garviza.video.plugin.message;

import android.widget.PopupWindow;

class TagPopupDismissListener implements PopupWindow.OnDismissListener {

    final MessageNotifyFragment2 fragment;

    TagPopupDismissListener(MessageNotifyFragment2 messageNotifyFragment2) {
        this.fragment = messageNotifyFragment2;
    }

    /**
     * The overlay is hidden however the popup was closed.
     */
    @Override
    public void onDismiss() {
        this.fragment.setOverlayVisible(false);
    }
}
