/*
 * Maps pager positions to the activity's page numbers, 0 to 1 and anything else to 2, and calls
 * selectPage with false because the pager already shows that item. The scroll callbacks do
 * nothing.
 */
package com.zendanor.video.device.activity;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
  final MainLiveLandsVideoActivity activity;

  PageChangeListener(MainLiveLandsVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int pos) {
    int page = pos == 0 ? 1 : 2;
    activity.selectPage(page, false);
    activity.updateScrollState();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }
}
