/*
 * Passes ViewPager page selection on to a FunctionControllerView: it first moves the owner's dot
 * indicator to the new page, then hands the position to the owner's event callback when one is
 * set; scroll progress and scroll state are ignored.
 */
package com.garviza.video.plugin.tagpick.control.view;

import androidx.viewpager.widget.ViewPager;

class FunctionPageChangeListener implements ViewPager.OnPageChangeListener {
    final FunctionControllerView owner;
    FunctionPageChangeListener(final FunctionControllerView functionControllerView) {
        super();
        this.owner = functionControllerView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        owner.dotView.setSelected(position);
        if(owner.eventCallback != null){
            owner.eventCallback.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
