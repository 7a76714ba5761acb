package com.zendanor.timeaxisview;

import android.animation.Animator;
import android.view.View;

import java.util.Objects;

/**
 * Data item for the {@link VideoTimeAxisView}.
 * <p>
 * <strong>Be mindful!</strong> {@link #equals(Object)} compares items by
 * {@link #itemId}, {@link #startTime} and {@link #endTime}.
 *
 */
public final class TimelineItem<T> implements Comparable<TimelineItem> {

    /**
     * Item id, compared in {@link #equals(Object)}.
     */
    public final String itemId;

    /**
     * Beginning time of this msg, in seconds of the day.
     */
    public final int startTime;
    /**
     * End time of this msg, in seconds of the day.
     */
    public final int endTime;

    public T payload;

    /**
     * Duration of this msg's display, in seconds.
     * At default, duration = endTime - startTime
     */
    public int duration;
    /**
     * Initial duration
     */
    final int initialDuration;

    /**
     * For drawing the position.
     */
    int pixelX;
    int pixelY;

    public int mergedCount;

    Animator animator;

    /**
     * The text on the icon.
     */
    public String displayText;

    View view;

    /**
     * A null id becomes "", so equals never compares against null. endTime is fixed at start +
     * duration. initialDuration keeps the original value so adjustDuration can reset to it.
     */
    public TimelineItem(String id, int start, int duration, T payload) {
        this.itemId = (id == null) ? "" : id;
        this.startTime = start;
        this.payload = payload;
        this.initialDuration = duration;
        this.endTime = start + duration;
        this.duration = duration;
        updateDisplayText();
    }

    /**
     * Rebuilds the label from duration as minutes'seconds" with no zero padding, e.g. 125 gives
     * 2'5". Anything above 3600 shows the fixed capped text instead.
     */
    private void updateDisplayText() {
        if (duration > 3600) {
            displayText = "59'59\"+";
        } else {
            displayText = (duration / 60) + "'" + (duration % 60) + "\"";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TimelineItem.class != o.getClass()) return false;

        TimelineItem item = (TimelineItem) o;

        return Objects.equals(itemId, item.itemId) &&
                endTime == item.endTime &&
                startTime == item.startTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, startTime, endTime);
    }

    @Override
    public String toString() {
        return "Item{" +
                "id=" + itemId +
                ",t=[" + TimeUtils.formatTimeWithSeconds(startTime) + "," + TimeUtils.formatTimeWithSeconds(endTime) + "]" +
                ",p=[" + pixelX + ", " + pixelY + "]" +
                ", mergedMsgSize=" + mergedCount +
                ", dt=" + duration +
                "}\n";
    }

    /**
     * Sorts by descending startTime, so the later item comes first. Subtraction cannot overflow
     * for seconds-of-day values.
     */
    @Override
    public int compareTo(TimelineItem next) {
        return next.startTime - startTime;
    }

    /**
     * A nonzero ct adds dura and ct on top of the current totals, so repeated calls accumulate. A
     * ct of 0 undoes all merging back to the constructor values. The label is refreshed in both
     * cases.
     */
    public void adjustDuration(int dura, int ct) {
        if (ct != 0) {
            duration += dura;
            mergedCount += ct;
        } else {
            duration = initialDuration;
            mergedCount = 0;
        }
        updateDisplayText();
    }
}
