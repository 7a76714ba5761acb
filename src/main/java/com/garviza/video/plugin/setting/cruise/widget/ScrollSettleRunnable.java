package com.garviza.video.plugin.setting.cruise.widget;

/**
 * Polls the wheel's scroll position. Once two checks taken checkDelay apart see the same value,
 * the wheel snaps to the nearest item.
 */
class ScrollSettleRunnable implements Runnable {
    final WheelView wheel;

    ScrollSettleRunnable(WheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public void run() {
        int scrollY = this.wheel.getScrollY();
        WheelView wheelView1 = this.wheel;
        int lastScrollY = wheelView1.lastScrollY;
        if (lastScrollY - scrollY == 0) {
            // Scrolling has stopped: snap to the nearest item
            int itemHeight = wheelView1.itemHeight;
            // itemHeight must be non-zero here. A remainder of exactly half, such as 25 of 50,
            // snaps back.
            int remainder = lastScrollY % itemHeight;
            int index = lastScrollY / itemHeight;
            if (remainder == 0) {
                wheelView1.selectedIndex = index + wheelView1.offset;
                wheelView1.notifySelected();
            } else if (remainder > itemHeight / 2) {
                wheelView1.post(new SnapForwardTask(this, remainder, index));
            } else {
                wheelView1.post(new SnapBackwardTask(this, remainder, index));
            }
        } else {
            // Still moving, so record the position and check again after checkDelay.
            wheelView1.lastScrollY = wheelView1.getScrollY();
            wheelView1 = this.wheel;
            wheelView1.postDelayed(wheelView1.scrollerTask, wheelView1.checkDelay);
        }
    }
}
