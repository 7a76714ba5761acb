/*
 * Single-method callback that is handed an array of long values.
 */
package com.quaterel.timeline.callback;

public interface OnGetThumbCallback
{
    void getThumb(final long[] p0);
}
