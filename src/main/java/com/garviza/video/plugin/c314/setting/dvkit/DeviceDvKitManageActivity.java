/*
 * Shows a settings screen with one switch for a device's DVKit status and a three-page swipeable
 * guide with a dot indicator. The device id comes from the launching intent under "device_id",
 * which start writes. onCreate builds a DvKitPresenter that reports back through the DvKitView
 * methods here. onResume asks it for the status on channel 1, so the switch is refreshed each time
 * the screen comes back. Switch events go through DvKitItemListener, and page swipes go through
 * DvKitPageChangeListener, which drives the adapter's animation calls and the dots.
 */
package com.garviza.video.plugin.c314.setting.dvkit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.dvkit.widget.DotIndicatorView;
import com.garviza.video.plugin.setting.dvkit.widget.DvKitAnimationView;
import com.garviza.video.plugin.setting.dvkit.widget.DvKitImageView;
import com.garviza.video.plugin.setting.widget.SwitchableSettingItem;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceDvKitManageActivity extends BaseActivity implements DvKitView {
    /**
     * Overwritten by readDeviceId whenever an intent is present; getStringExtra gives null when
     * the extra is missing, and DvKitItemListener checks for that null before sending requests.
     */
    String deviceId = "DEVICE_ID";
    /**
     * Channel number used for the status fetch in onResume.
     */
    private static final int CHANNEL_NO = 1;

    @BindView(R.id.tv_titlebar_title)
    TextView titleBar;
    @BindView(R.id.dvkit_item)
    SwitchableSettingItem dvKitItem;
    @BindView(R.id.dvkit_pager)
    ViewPager viewPager;
    @BindView(R.id.dot_indicator)
    DotIndicatorView dotIndicatorView;

    /**
     * Package-private so DvKitItemListener can reach it.
     */
    DvKitRequester presenter;
    /**
     * Package-private so DvKitPageChangeListener can drive its animation methods.
     */
    DvKitPagerAdapter pagerAdapter;

    @OnClick(R.id.img_titlebar_left)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_device_dv_kit_manage);
        // The bound fields stay null until this call, so it must come before titleBar and
        // dvKitItem are used.
        ButterKnife.bind(this);
        titleBar.setText(R.string.setting_dvkit_call_tip_title);
        readDeviceId();
        // The presenter keeps this activity as its view, and its replies arrive on the main
        // thread.
        presenter = new DvKitPresenter(this);
        dvKitItem.setEventListener(new DvKitItemListener(this));
        initViewPager();
    }

    private void initViewPager() {
        pagerAdapter = new DvKitPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Page 0 and dot 0 are set directly, because the page-change listener is only added after
        // this.
        viewPager.setCurrentItem(0);
        dotIndicatorView.selectDot(0);
        viewPager.addOnPageChangeListener(new DvKitPageChangeListener(this));
    }

    private void readDeviceId() {
        if (getIntent() != null) {
            deviceId = getIntent().getStringExtra("device_id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a presenter, the switch is put in its FAILED state instead of waiting for a
        // reply.
        if (presenter != null) {
            presenter.getDvKitStatus(CHANNEL_NO, deviceId);
        } else {
            dvKitItem.setState(SwitchableSettingItem.State.FAILED);
        }
    }

    @Override
    public void showDvKitStatus(boolean enable) {
        // Called on a successful fetch with status 1 (true) or 0 (false).
        dvKitItem.setSwitchAndMarkLoaded(enable);
    }

    /**
     * A successful set changes nothing on screen here.
     */
    @Override
    public void onSetDvKitStatusSuccess() {

    }

    @Override
    public void onGetDvKitStatusFailed() {
        // Both a failed fetch and a failed set put the item in the same FAILED state.
        dvKitItem.setState(SwitchableSettingItem.State.FAILED);
    }

    @Override
    public void onSetDvKitStatusFailed() {
        dvKitItem.setState(SwitchableSettingItem.State.FAILED);
    }

    /**
     * Holds three page views built once and adds or removes them from the pager container on
     * demand; each view object is also its own page key.
     */
    class DvKitPagerAdapter extends PagerAdapter {
        private List<View> pages;

        public DvKitPagerAdapter() {
            this.pages = new ArrayList<>();
            pages.add(new DvKitImageView(DeviceDvKitManageActivity.this, R.drawable.img_changlian1, R.string.setting_dvkit_call_tip_step_1, getString(R.string.setting_dvkit_call_tip_content_1)));
            pages.add(new DvKitAnimationView(DeviceDvKitManageActivity.this));
            // The third page's text is formatted with the application's product name.
            String content3 = String.format(getString(R.string.setting_dvkit_call_tip_content_3), VelravikApplication.getInstance().getProductName());
            pages.add(new DvKitImageView(DeviceDvKitManageActivity.this, R.drawable.img_changlian3, R.string.setting_dvkit_call_tip_step_3, content3));
        }

        public void playAnimation() {
            // Index 1 is the DvKitAnimationView added in the constructor, and the checks guard the
            // cast; this method calls cancelAnimation on it.
            if (pages.get(1) != null && (pages.get(1) instanceof DvKitAnimationView)) {
                LogUtil.d("DvKitAnimation", "playAnimation");
                ((DvKitAnimationView) pages.get(1)).cancelAnimation();
            }
        }

        public void stopAnimation() {
            // This method calls start on the animation view at index 1.
            if (pages.get(1) != null && (pages.get(1) instanceof DvKitAnimationView)) {
                LogUtil.d("DvKitAnimation", "playAnimation");
                ((DvKitAnimationView) pages.get(1)).start();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so the page can be added again
            // later.
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as the key.
            return view == object;
        }
    }

    /**
     * Stores deviceId under the key that readDeviceId reads.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, DeviceDvKitManageActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }
}
