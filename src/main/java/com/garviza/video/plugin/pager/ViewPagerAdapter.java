/*
 * Adapts a list of views for a ViewPager, one page per element. getCount reads the list size on
 * each call. The view returned by instantiateItem also serves as the page key, which the identity
 * check then matches.
 */
package com.garviza.video.plugin.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**<br>
 * 对页面进行一些的定义和控制
 */
public class ViewPagerAdapter extends PagerAdapter {

	/*定义一个LIST  以来存储  ViewPager 里面的所有  view 控件*/
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position instead of casting object. Both are the same instance,
        // because instantiateItem returned the list element.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }
}
