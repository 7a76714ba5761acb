/*
 * Scrolls a wheel to index times itemHeight and can also refresh the label of the selected row.
 * For example, index 3 with an itemHeight of 40 scrolls to y 120.
 */
package com.garviza.video.plugin.setting.cruise.widget;

import android.widget.TextView;

class ItemUpdateRunnable implements Runnable {
    final WheelView wheel;

    final int index;

    final int updateLabel;

    ItemUpdateRunnable(WheelView wheel, int index, int updateLabel) {
        this.wheel = wheel;
        this.index = index;
        this.updateLabel = updateLabel;
    }

    @Override
    public void run() {
        this.wheel.smoothScrollTo(0, this.index * this.wheel.itemHeight);
        // Only an updateLabel of 0 refreshes the text. It rewrites the child at selectedIndex, not
        // at index, and returns quietly if that child does not exist.
        if (this.updateLabel == 0) {
            TextView textView = (TextView) this.wheel.itemsLayout.getChildAt(this.wheel.selectedIndex);
            if (textView == null) return;
            textView.setText(this.wheel.items.get(this.wheel.selectedIndex) + this.wheel.suffix);
            textView.setTextColor(this.wheel.selectedTextColor);
        }
    }
}
