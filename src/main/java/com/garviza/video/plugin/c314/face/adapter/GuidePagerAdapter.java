/*
 * Serves a fixed list of ready-made views as ViewPager pages, using each view itself as the page
 * key.
 */
package com.garviza.video.plugin.c314.face.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {
    private final ArrayList<View> views;

    public GuidePagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView(this.views.get(position));
    }

    public int getCount() {
        return views.size();
    }

    /**
     * A view can have only one parent, so a view still attached elsewhere is detached before it is
     * added. removeAllViews empties that old parent completely.
     */
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View view = this.views.get(i);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        viewGroup.addView(view);
        return view;
    }

    /**
     * This overload takes a plain View, which it casts to ViewPager before adding the page.
     */
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(this.views.get(position));
        return this.views.get(position);
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
