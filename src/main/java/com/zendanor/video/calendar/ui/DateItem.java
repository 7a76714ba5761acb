/*
 * A mutable pair of a Date and its DateState, used as list entries by both calendar adapters.
 * equals and hashCode include the state, so calling setState changes an item's equality and hash.
 * As a result, the adapters' indexOf lookups match only items with the same date and current
 * state.
 */
package com.zendanor.video.calendar.ui;

import java.util.Date;

public class DateItem {
    private Date date;
    private DateState state;

    public DateItem(Date date, DateState state) {
        this.date = date;
        this.state = state;
    }

    public Date getDate() {
        return date;
    }

    public DateState getState() {
        return state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && DateItem.class == obj.getClass()) {
            DateItem item = (DateItem) obj;
            return date.equals(item.date) &&
                    state == item.state;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int hash = 31;
        return date.hashCode() * hash + state.hashCode();
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setState(DateState state) {
        this.state = state;
    }
}
