/*
 * Handles taps on SimpleCalendarAdapter cells. When a listener is set and the tapped item is
 * SELECTABLE, it returns the previous selection to SELECTABLE and marks the tapped item SELECTED.
 * It then redraws both cells and reports the new selection. selectedIndex itself is refreshed when
 * the tapped cell is rebound.
 */
package com.zendanor.video.calendar.ui;

import android.view.View;

class SimpleDateClickListener implements View.OnClickListener {
    final SimpleCalendarAdapter adapter;

    SimpleDateClickListener(SimpleCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            DateItem item = adapter.dates.get((Integer) view.getTag());
            if (item.getState() == DateState.SELECTABLE) {
                if (adapter.selectedIndex != -1) {
                    adapter.dates.get(adapter.selectedIndex).setState(DateState.SELECTABLE);
                    adapter.notifyItemChanged(adapter.selectedIndex);
                }
                item.setState(DateState.SELECTED);
                adapter.notifyItemChanged((Integer) view.getTag());
                adapter.listener.onDateSelected(item);
            }
        }
    }
}
