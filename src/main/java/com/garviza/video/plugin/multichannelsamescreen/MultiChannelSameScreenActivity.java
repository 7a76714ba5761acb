/*
 * Hosts the multi-channel same-screen view. start packs a device list into the intent, and
 * onCreate unpacks it and hands it to a MultiChanelSameScreenFragment placed in R.id.video_main.
 * The title bar's left image goes back. The right image toggles the fragment between grid and list
 * layout and swaps its icon to match. onCreate must bind views before initTitleBar, and initData
 * must run before initFragment because the fragment is created from deviceList.
 */
package com.garviza.video.plugin.multichannelsamescreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.DeviceLogReportCache;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.multichannelsamescreen.view.MultiChanelSameScreenFragment;
import com.velravik.player.window.WindowController;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.constants.DeviceType2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiChannelSameScreenActivity extends BaseActivity {
    private static final String TAG = "MultiChannelSameScreenActivity";
    /**
     * Cap on checked devices: once this many are checked, the chooser adapter stops appending its
     * add-device placeholder.
     */
    public static final int MAX_CHANNELS = 4;
    public static final int GRID_SPAN = 4;
    private MultiChanelSameScreenFragment fragment;
    private List<Device> deviceList;
    private DeviceLogReportCache tracer = DeviceLogReportCache.getInstance();


    @BindView(R.id.tv_titlebar_title)
    TextView mTitle;
    @BindView(R.id.img_title_right)
    ImageView mRightTitleImg;

    private void initData(){
        // This is an unchecked cast of the serialized extra; a missing extra becomes an empty
        // list, so the log line and the fragment never receive null.
        deviceList = (List<Device>) getIntent().getSerializableExtra("device_infos");
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        LogUtil.d(TAG,"initData, device list: " + Arrays.toString(deviceList.toArray()));
    }
    
    private void initFragment() {
        fragment = MultiChanelSameScreenFragment.newInstance(deviceList, DeviceType2.ONLINE_IPC_MULTI_CHANEL_SAME_SCREEN);
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of it not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.video_main, fragment).commitAllowingStateLoss();
    }

    private void initTitleBar() {
        mTitle.setText(R.string.tv_multi_screen);
        mRightTitleImg.setImageResource(R.drawable.ic_multi_channel_same_screen_list);
        mRightTitleImg.setVisibility(View.VISIBLE);
    }

    public static void start(Context context, List<Device> deviceList) {
        Intent intent = new Intent(context,MultiChannelSameScreenActivity.class);
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException for a list type that is not Serializable; an
        // ArrayList passes.
        bundle.putSerializable("device_infos", (Serializable) deviceList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.img_titlebar_left)
    public void onClickTitleLeft(View view) {
        onBackPressed();
    }

    @OnClick(R.id.img_title_right)
    public void onClickTitleRight(View view) {
        fragment.toggleDisplayMode();
        // After the toggle, the icon reflects the new mode: the grid icon in GRID mode and the
        // list icon otherwise, which matches the initial icon set in initTitleBar.
        if (fragment.getDisplayMode() == WindowController.LayoutMode.GRID) {
            mRightTitleImg.setImageResource(R.drawable.ic_multi_channel_same_screen_grid);
        } else {
            mRightTitleImg.setImageResource(R.drawable.ic_multi_channel_same_screen_list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        tracer.addAppStartLog("MultiChannelSameScreenActivity onCreate");
        if (savedInstanceState != null) {
            // Set the class loader before the saved state is restored
            savedInstanceState.setClassLoader(MultiChannelSameScreenActivity.class.getClassLoader());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_channel_same_screen);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
