/*
 * Tears down a CloudThumbObtainer: destroys its decoder, stops playback, removes it from its
 * manager and opens its latch so run can return.
 */
package com.zendanor.video.i.cloud;

class ReleaseTask implements Runnable {
	ReleaseTask(CloudThumbObtainer ob) {
		this.owner = ob;
	}
	final CloudThumbObtainer owner;
	@Override
	public void run() {
		if (owner.decoder != null) {
			owner.decoder.destroy();
			// Nulling the decoder sends later decodeFrame calls down the no-decoder branch.
			owner.decoder = null;
		}
		if (owner.playback != null) {
			owner.playback.stop();
		}
		owner.getManager().remove(owner);
		if (owner.decoderLatch != null) {
			if (owner.decoderLatch.getCount() > 0) {
				owner.decoderLatch.countDown();
			}
		}
	}
}
