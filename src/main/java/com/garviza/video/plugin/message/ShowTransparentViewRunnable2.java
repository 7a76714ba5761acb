/*
 * Shows the fragment's viewTransparent overlay when run; because it changes a view, it must run on
 * the main thread.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class ShowTransparentViewRunnable2 implements Runnable {

    final MessageNotifyFragment2 fragment;

    ShowTransparentViewRunnable2(MessageNotifyFragment2 messageNotifyFragment2) {
        this.fragment = messageNotifyFragment2;
    }

    @Override
    public void run() {
        this.fragment.viewTransparent.setVisibility(View.VISIBLE);
    }
}
