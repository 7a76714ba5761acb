/*
 * Polls a wheel's scroll position. Once the position stops changing between two checks, it snaps
 * the wheel to the nearest item boundary and reports the selection.
 */
package com.garviza.video.plugin.setting.cruise.widget;

class ScrollSettleRunnable implements Runnable {
    final WheelView wheel;

    ScrollSettleRunnable(WheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public void run() {
        int scrollY = this.wheel.getScrollY();
        int lastScrollY = this.wheel.lastScrollY;
        if (lastScrollY - scrollY == 0) {
            // Scrolling has stopped: snap to the nearest item
            int itemHeight = this.wheel.itemHeight;
            int remainder = lastScrollY % itemHeight;
            int index = lastScrollY / itemHeight;
            if (remainder == 0) {
                this.wheel.selectedIndex = index + this.wheel.offset;
                this.wheel.notifySelected();
            } else if (remainder > itemHeight / 2) {
                this.wheel.post(new SnapForwardTask(this, remainder, index));
            } else {
                this.wheel.post(new SnapBackwardTask(this, remainder, index));
            }
        } else {
            // Still moving: record this position and check again after checkDelay.
            this.wheel.lastScrollY = this.wheel.getScrollY();
            this.wheel.postDelayed(this.wheel.scrollerTask, this.wheel.checkDelay);
        }
    }
}
