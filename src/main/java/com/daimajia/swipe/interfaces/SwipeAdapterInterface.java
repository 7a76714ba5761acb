package com.daimajia.swipe.interfaces;

/**
 * Adapters handed to SwipeItemMangerImpl must implement this as well, because
 * SwipeItemMangerImpl.getSwipeLayoutId(int) casts to it.
 */
public interface SwipeAdapterInterface {


    /**
     * swipe item position to SwipeLayout resource id which should be a view container id
     *
     * @param position item position
     * @return swipe layout resource id, should return like R.id.xxx
     */
    int getSwipeLayoutResourceId(int position);
}
