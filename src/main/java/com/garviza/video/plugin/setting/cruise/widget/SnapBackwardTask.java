/*
 * Ends a settle by scrolling the wheel back by the leftover remainder to the start of the current
 * item. It then selects that item, shifted by the wheel's offset.
 */
package com.garviza.video.plugin.setting.cruise.widget;

class SnapBackwardTask implements Runnable {
    final ScrollSettleRunnable settleTask;

    final int remainder;

    final int itemIndex;

    SnapBackwardTask(ScrollSettleRunnable settleTask, int remainder, int itemIndex) {
        this.settleTask = settleTask;
        this.remainder = remainder;
        this.itemIndex = itemIndex;
    }

    @Override
    public void run() {
        WheelView wheelView = this.settleTask.wheel;
        // With a lastScrollY of 230 and a remainder of 30, the wheel scrolls to 200.
        wheelView.smoothScrollTo(0, wheelView.lastScrollY - this.remainder);
        wheelView = this.settleTask.wheel;
        wheelView.selectedIndex = this.itemIndex + wheelView.offset;
        wheelView.notifySelected();
    }
}
