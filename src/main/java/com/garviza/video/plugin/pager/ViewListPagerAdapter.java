/*
 * Shows a caller-supplied list of views in a ViewPager. Each page is the view at that index: it is
 * added to the container when the pager asks for the page, and removed when the pager drops it.
 */
package com.garviza.video.plugin.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

	/*定义一个LIST  以来存储  ViewPager 里面的所有  view 控件*/
	private List<View> views;
	
	public ViewListPagerAdapter(List<View> views) {
		this.views= views;
	}
	
	/**
	 * 返回总页数
	 */
	@Override
	public int getCount() {
		return views.size();
	}

	/*获取当前待显示的组件 并返回*/
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View rView = views.get(position);
		container.addView(rView);
		return rView;
	}
	
	
	/**
	 * 删除当前位置的"组件"
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}


	/**
	 * 判断当前的显示的是否是那个
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This check holds because instantiateItem returns the view itself as the page key.
		return view == object;
	}

}
