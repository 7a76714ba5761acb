package com.daimajia.swipe;

// Stand-in for the swipe-layout library (com.daimajia.swipe), which no served registry provides.
// Written from this project's callers: a SwipeLayout listener base class whose callbacks a
// subclass overrides as it needs; the layout itself needs nothing from them.
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }
}
