/*
 * Backs a pager with a list of fragments that the caller supplies: the count and each item come
 * straight from the list, so a position must lie within 0 to size-1. The constructor keeps a
 * reference to that list rather than a copy, so changes made to it later are seen by the adapter.
 */
package com.zendanor.video.device.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zendanor.video.base.context.BaseFragment;

import java.util.List;

public class MainLiveFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;

    public MainLiveFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments)
    {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount()
    {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return this.fragments.get(position);
    }
}
