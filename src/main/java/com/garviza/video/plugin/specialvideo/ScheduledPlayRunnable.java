/*
 * Task that runs a horizontal playback request later. It stores every argument for
 * cloudFragment.onPlayVideoHor when it is built and passes them on unchanged, with true added as
 * the last argument.
 */
package com.garviza.video.plugin.specialvideo;

class ScheduledPlayRunnable implements Runnable {
    final SpecialVideoFragment2 fragment;
    final long the;
    final boolean fromPick;
    final long skip;
    final long startFrame;
    final int index;
    final long offset;

    /**
     * The parameters come in the same order that run passes them on, not in the order the fields
     * are declared, so keep the two in step when the signature changes.
     */
    ScheduledPlayRunnable(SpecialVideoFragment2 fragment, long the, long startFrame, long skip, boolean fromPick, int index, long offset) {
        this.fragment = fragment;
        this.the = the;
        this.startFrame = startFrame;
        this.skip = skip;
        this.fromPick = fromPick;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        this.fragment.cloudFragment.onPlayVideoHor(this.the, this.startFrame, this.skip, this.fromPick, this.index, this.offset, true);
    }
}
