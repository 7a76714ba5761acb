package com.quaterel.timeline.callback;

/**
 * A scrolling timeline view, as handed to {@link OnScrollListener#onScrollStateChanged} with its
 * new scroll state.
 */
public interface IScrollView {
}
