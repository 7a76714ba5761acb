/*
 * Runs on each interval tick: enables frame counting, re-evaluates the quality level and notifies
 * the listener only when the level changes.
 */
package com.velravik.video.controller;

import rx.functions.Action1;

class QualityTickAction implements Action1<Long> {

    final AdaptiveQualityController controller;

    QualityTickAction(AdaptiveQualityController e) {
        this.controller = e;
    }

    @Override
    public void call(Long aLong) {
        if (!controller.isEnabled()) {
            controller.setEnabled(true);
        }
        AdaptiveQualityController.QualityLevel oldQuality = controller.quality;
        controller.quality = controller.evaluateQuality();
        if (oldQuality != controller.quality) {
            if (controller.listener != null) {
                controller.listener.onQualityChanged(controller.streamId, controller.quality);
            }
        }
        // Clearing the count after evaluating makes the next history entry hold only the frames of
        // the next tick.
        controller.pendingCount = 0;
    }
}
