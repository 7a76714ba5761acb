/*
 * Backs a ViewPager with a list of fragments and a parallel list of titles at the same indexes.
 * addFragment and clearFragments change both lists and notify the pager; getItemId lets a
 * SpecialCloudAndSDFragment2 page supply its own id.
 */
package com.garviza.video.plugin.tagpick.control.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDFragment2;
import com.velravik.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加tab Fragment的管理类
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private static final String TAG = "FragmentAdapter";

    /**
     * Index-aligned with pageTitles; both lists change only together, so position i in one matches
     * position i in the other.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> pageTitles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        pageTitles.add(title);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * FragmentPagerAdapter finds an already added fragment by this id. Other fragments fall back
     * to their position, so they are found again when re-instantiated.
     */
    @Override
    public long getItemId(int position) {
        Fragment f = getItem(position);
        if (f instanceof SpecialCloudAndSDFragment2) {
            // The id comes from loadIfVisible, which is called on every lookup; two fragments that
            // return the same id would resolve to the same cached fragment.
            long curFragId = ((SpecialCloudAndSDFragment2) f).loadIfVisible();
            LogUtil.d(TAG, "getItemId fragment id = " + curFragId);
            return curFragId;
        } else {
            //非CloudAndSDFragment，使用默认值
            LogUtil.s(TAG, "getItemId fragment class not expected, return position");
            return super.getItemId(position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    public void clearFragments(){
        fragments.clear();
        pageTitles.clear();
        super.notifyDataSetChanged();
    }
}
