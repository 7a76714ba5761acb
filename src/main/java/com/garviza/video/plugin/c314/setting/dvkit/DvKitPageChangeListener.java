/*
 * Moves the dot indicator on each page selection and switches the adapter's animation calls on
 * position 1.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import androidx.viewpager.widget.ViewPager;

import com.velravik.sdk.utils.LogUtil;

class DvKitPageChangeListener implements ViewPager.OnPageChangeListener {
    final DeviceDvKitManageActivity activity;

    DvKitPageChangeListener(DeviceDvKitManageActivity activity) {
        this.activity = activity;
    }

    /**
     * Position of the DvKitAnimationView in the adapter.
     */
    int selectedPage = 1;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 1 calls stopAnimation, which starts the view's animation; any other position
        // calls playAnimation, which cancels it.
        if (position == selectedPage) {
            activity.pagerAdapter.stopAnimation();
            LogUtil.d("DvKitAnimation", "onPageSelected (position == PAGE_NEED_ANIMATION)");
        } else {
            activity.pagerAdapter.playAnimation();
        }
        activity.dotIndicatorView.selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
