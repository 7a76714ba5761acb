package com.daimajia.swipe.c;

/**
 * Adapters handed to b_2 must implement this as well, because b_2.a(int) casts to it.
 */
public interface a_2 {


    /**
     * swipe item position to SwipeLayout resource id which should be a view container id
     *
     * @param position item position
     * @return swipe layout resource id, should return like R.id.xxx
     */
    int e(int position);
}
