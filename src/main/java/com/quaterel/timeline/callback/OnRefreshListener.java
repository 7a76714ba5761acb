/*
 * Listener with two argument-free events, one for refresh and one for loading more.
 */
package com.quaterel.timeline.callback;

public interface OnRefreshListener
{
    void onLoadMore();
    
    void onRefresh();
}
