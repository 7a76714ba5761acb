/*
 * Ends a settle by scrolling the wheel forward to the next item boundary. It then selects the item
 * after index, shifted by the wheel's offset.
 */
package com.garviza.video.plugin.setting.cruise.widget;

class SnapForwardTask implements Runnable {
    final ScrollSettleRunnable settleTask;

    final int remainder;

    final int itemIndex;

    SnapForwardTask(ScrollSettleRunnable settleTask, int remainder, int itemIndex) {
        this.settleTask = settleTask;
        this.remainder = remainder;
        this.itemIndex = itemIndex;
    }

    @Override
    public void run() {
        WheelView wheelView = this.settleTask.wheel;
        // With an itemHeight of 100, a lastScrollY of 260 and a remainder of 60, the wheel scrolls
        // to 300. The +1 in the selection matches this move to the next item.
        wheelView.smoothScrollTo(0, wheelView.lastScrollY - this.remainder + wheelView.itemHeight);
        wheelView = this.settleTask.wheel;
        wheelView.selectedIndex = this.itemIndex + wheelView.offset + 1;
        wheelView.notifySelected();
    }
}
