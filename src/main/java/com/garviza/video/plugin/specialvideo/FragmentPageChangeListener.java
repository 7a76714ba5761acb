/*
 * Keeps SpecialVideoFragment2's two page indicators in step with the ViewPager and tells the
 * fragment which page is now shown; scroll and scroll-state callbacks are ignored.
 */
package com.garviza.video.plugin.specialvideo;

import androidx.viewpager.widget.ViewPager;

class FragmentPageChangeListener implements ViewPager.OnPageChangeListener {
    final SpecialVideoFragment2 fragment;

    FragmentPageChangeListener(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 selects mIvCloud and page 1 selects mIvSd; any other index leaves both
        // unselected.
        fragment.mIvCloud.setSelected(position == 0);
        fragment.mIvSd.setSelected(position == 1);
        fragment.onPageSelectedPlay(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
