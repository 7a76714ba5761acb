/*
 * Adds a per-tap callback to date selection: taps call onDateClicked, and selectDate calls the
 * inherited onDateSelected.
 */
package com.zendanor.video.calendar.ui;

public interface OnDateClickListener extends OnDateSelectListener {
    void onDateClicked(DateItem item);
}
