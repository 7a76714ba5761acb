/*
 * Listener receiving a long value and two boolean flags on each change.
 */
package com.quaterel.timeline.callback;

public interface OnTimeChangeListener
{
    void timeChange(final long p0, final boolean p1, final boolean p2);
}
