/*
 * Callback the calendar adapters invoke with the DateItem that has just become SELECTED.
 */
package com.zendanor.video.calendar.ui;

public interface OnDateSelectListener {
    void onDateSelected(DateItem item);
}
