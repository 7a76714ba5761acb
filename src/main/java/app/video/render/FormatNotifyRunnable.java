/*
 * Hands the owner's current codec output format, together with the owner itself, to the owner's
 * format listener.
 */
package app.video.render;

class FormatNotifyRunnable implements Runnable {
    final MediaCodecThread owner;

    FormatNotifyRunnable(MediaCodecThread mediaCodecDecoder) {
        this.owner = mediaCodecDecoder;
    }

    @Override
    public void run() {
        owner.formatListener.onFormatChanged(owner, owner.codec.getOutputFormat());
    }
}
