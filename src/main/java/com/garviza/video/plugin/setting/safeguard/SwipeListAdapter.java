/*
 * Makes a BaseAdapter drive swipe rows. getView is final and fixes the order create, initialize,
 * bind, so a subclass cannot skip registering its row with swipeHelper. Open and closed state is
 * kept by that helper and queried by position, so the remaining interface methods defer to it.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * Base list adapter that forwards every swipe interface method to one shared helper. Subclasses
 * supply createView, bindView and getSwipeLayoutResourceId.
 */
public abstract class SwipeListAdapter extends BaseAdapter implements com.daimajia.swipe.interfaces.SwipeItemMangerInterface, com.daimajia.swipe.interfaces.SwipeAdapterInterface {

    /**
     * Built with this adapter as its owner before any getView call; protected so subclasses can
     * reach it.
     */
    protected com.daimajia.swipe.implments.SwipeItemAdapterMangerImpl swipeHelper = new com.daimajia.swipe.implments.SwipeItemAdapterMangerImpl(this);

    @Override
    public void removeShownLayouts(SwipeLayout touchedLayout) {
        swipeHelper.removeShownLayouts(touchedLayout);
    }

    @Override
    public void openItem(int star) {
        swipeHelper.openItem(star);
    }

    @Override
    public void closeItem(int end) {
        swipeHelper.closeItem(end);
    }

    @Override
    public void closeAllItems() {
        swipeHelper.closeAllItems();
    }

    // a new item view is created on every call; the swipe helper is bound before filling it
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = createView(position, parent);
        // initialize finds the SwipeLayout in the new view by getSwipeLayoutResourceId(position),
        // so createView must return a view that contains it.
        swipeHelper.initialize(view, position);
        bindView(position, view);
        return view;
    }

    public abstract View createView(int position, ViewGroup parent);
    public abstract void bindView(int position, View view);
    @Override
    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public com.daimajia.swipe.util.Attributes.Mode getMode() {
        return swipeHelper.getMode();
    }

    @Override
    public List<Integer> getOpenItems() {
        return swipeHelper.getOpenItems();
    }

    @Override
    public void setMode(com.daimajia.swipe.util.Attributes.Mode mode) {
        swipeHelper.setMode(mode);
    }

    @Override
    public void closeAllExcept(SwipeLayout touchedLayout) {
        swipeHelper.closeAllExcept(touchedLayout);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return swipeHelper.getOpenLayouts();
    }

    @Override
    public boolean isOpen(int position) {
        return swipeHelper.isOpen(position);
    }
}
