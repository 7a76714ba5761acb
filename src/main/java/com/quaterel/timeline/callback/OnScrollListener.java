/*
 * Scroll listener reporting top and bottom arrival, four-int scroll changes and state changes,
 * where the state is one of the three constants below.
 */
package com.quaterel.timeline.callback;

public interface OnScrollListener
{
    public static final int SCROLL_STATE_FLING = 2;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    
    void onBottomArrived();
    
    void onScrollChanged(final int p0, final int p1, final int p2, final int p3);
    
    void onScrollStateChanged(final IScrollView p0, final int p1);
    
    void onTopArrived();
}
