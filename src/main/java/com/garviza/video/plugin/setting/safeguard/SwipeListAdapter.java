package com.garviza.video.plugin.setting.safeguard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * Base list adapter that forwards every swipe interface method to one shared helper. Subclasses
 * supply createView, bindView and e.
 */
public abstract class SwipeListAdapter extends BaseAdapter implements com.daimajia.swipe.c.b_2, com.daimajia.swipe.c.a_2 {

    /**
     * The helper is built with this adapter so it can call back into it.
     */
    protected com.daimajia.swipe.b.a_2 swipeHelper = new com.daimajia.swipe.b.a_2(this);

    @Override
    public void a(SwipeLayout touchedLayout) {
        swipeHelper.a(touchedLayout);
    }

    @Override
    public void b(int star) {
        swipeHelper.b(star);
    }

    @Override
    public void c(int end) {
        swipeHelper.c(end);
    }

    @Override
    public void d() {
        swipeHelper.d();
    }

    // a new item view is created on every call; the swipe helper is bound before filling it
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = createView(position, parent);
        swipeHelper.b(view, position);
        bindView(position, view);
        return view;
    }

    /**
     * Called on every getView, so it must return a new view for the given position.
     */
    public abstract View createView(int position, ViewGroup parent);
    public abstract void bindView(int position, View view);
    @Override
    public abstract int e(int position);

    @Override
    public com.daimajia.swipe.util.Attributes.Mode i() {
        return swipeHelper.i();
    }

    @Override
    public List<Integer> k() {
        return swipeHelper.k();
    }

    @Override
    public void a(com.daimajia.swipe.util.Attributes.Mode mode) {
        swipeHelper.a(mode);
    }

    @Override
    public void b(SwipeLayout touchedLayout) {
        swipeHelper.b(touchedLayout);
    }

    @Override
    public List<SwipeLayout> c() {
        return swipeHelper.c();
    }

    @Override
    public boolean d(int position) {
        return swipeHelper.d(position);
    }
}
