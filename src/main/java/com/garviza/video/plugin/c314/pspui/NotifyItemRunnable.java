/*
 * Wraps one notifyItemChanged call on a fixed adapter and position in a Runnable, so it can be
 * posted and run later.
 */
package com.garviza.video.plugin.c314.pspui;

/**
 * 调用 Adapter.notifyItemChanged 的 Runnable
 */
class NotifyItemRunnable implements Runnable {

    final PspPointAdapter adapter;
    final int position;

    NotifyItemRunnable(PspPointAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.notifyItemChanged(position);
    }
}
