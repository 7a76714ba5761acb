/*
 * Posted to the UI thread, it shows the terms dialog using the version and row saved by its
 * TosStatusCallback.
 */
package com.garviza.video.plugin.c314.four;

class TosUrlRunnable implements Runnable {
    final TosStatusCallback parent;
    final String tosVersion;

    TosUrlRunnable(TosStatusCallback parent, String tosVersion) {
        this.parent = parent;
        this.tosVersion = tosVersion;
    }

    @Override
    public void run() {
        parent.itemListener.fragment.showTermOfServiceDialog(parent.info, tosVersion, parent.position);
    }
}
