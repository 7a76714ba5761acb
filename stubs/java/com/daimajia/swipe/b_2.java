package com.daimajia.swipe;

// Stand-in for the swipe-layout library (com.daimajia.swipe), which no served registry provides.
// Written from this project's callers: a SwipeLayout listener base class whose callbacks a
// subclass overrides as it needs; the layout itself needs nothing from them.
public class b_2 implements SwipeLayout.SwipeListener {

    @Override
    public void a(SwipeLayout layout) {
    }

    @Override
    public void b(SwipeLayout layout) {
    }

    @Override
    public void c(SwipeLayout layout) {
    }

    @Override
    public void d(SwipeLayout layout) {
    }
}
