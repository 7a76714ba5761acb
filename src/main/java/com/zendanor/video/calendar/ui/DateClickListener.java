/*
 * Handles taps on SelectableCalendarAdapter cells by reading and changing the adapter's
 * package-private fields directly. It finds the tapped item through the position stored as the
 * view tag in onBindViewHolder. For a SELECTABLE item, it tells the click listener. For the select
 * listener, it moves the SELECTED state from the previous item to the tapped one and reports it.
 * Both paths act only while the adapter's selectable flag is false.
 */
package com.zendanor.video.calendar.ui;

import android.view.View;

class DateClickListener implements View.OnClickListener {
    final SelectableCalendarAdapter adapter;

    DateClickListener(SelectableCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            DateItem item = adapter.dates.get((Integer) view.getTag());
            if (item.getState() == DateState.SELECTABLE && !adapter.selectable) {
                adapter.clickListener.onDateClicked(item);
            }
        }
        if (adapter.selectListener != null) {
            DateItem item = adapter.dates.get((Integer) view.getTag());
            if (item.getState() == DateState.SELECTABLE && !adapter.selectable) {
                // Skips resetting when no previous selection is recorded or the stored index lies
                // beyond the current list.
                if (adapter.selectedIndex != -1 && adapter.selectedIndex < adapter.dates.size()) {
                    adapter.dates.get(adapter.selectedIndex).setState(DateState.SELECTABLE);
                    adapter.notifyItemChanged(adapter.selectedIndex);
                }
                // selectedIndex is not written here; it is refreshed when the notified cell is
                // rebound and bind sees the SELECTED state.
                item.setState(DateState.SELECTED);
                adapter.notifyItemChanged((Integer) view.getTag());
                adapter.selectListener.onDateSelected(item);
            }
        }
    }
}
