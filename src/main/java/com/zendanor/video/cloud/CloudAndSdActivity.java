/*
 * Shows one device's cloud recordings or disk recordings in a single container, switching between
 * two prebuilt CloudAndSdFragment instances with a pair of checkboxes. onCreate binds the views,
 * reads the device id passed by start, looks the device up in DeviceCache, registers a screenshot
 * broadcast receiver, then shows the cloud fragment. Rotating to landscape hides the title and
 * switch bars and goes fullscreen, and back in landscape requests portrait instead of closing.
 * Screenshot paths received by broadcast go to whatever NameCallback was set, and onDestroy
 * unregisters the receiver.
 */
package com.zendanor.video.cloud;

import static com.zendanor.video.constants.DeviceType2.CLOUD;
import static com.zendanor.video.constants.DeviceType2.DISK;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.device.videotype.CloudAndSdFragment;
import com.zendanor.video.callback.NameCallback;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.devicekind.ProductTypeMapper;

public class CloudAndSdActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_left_frag)
    CheckBox btnLeftFrag;
    @BindView(R.id.btn_right_frag)
    CheckBox btnRightFrag;
    @BindView(R.id.vp_fragment)
    RelativeLayout mViewPager;
    @BindView(R.id.rl_portrait_title_bar)
    View mRlTitleBar;
    @BindView(R.id.rl_frag_change)
    View mRlFragChange;
    @BindView(R.id.btn_right)
    ImageView btnCloud;


    /**
     * Looked up from DeviceCache in loadDevice; onClickCloud reads its product types and alias.
     */
    Device device;
    private CloudAndSdFragment cloudFragment;
    private CloudAndSdFragment diskFragment;
    /**
     * Records which fragment switchType last showed; starts as CLOUD to match the fragment that
     * initFragments shows first.
     */
    DeviceType2 currentType = CLOUD;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    String deviceId;
    private NameCallback screenShotListener;
    ScreenShotReceiver screenShotReceiver;

    /**
     * Set to true by the disk checkbox branch and to false by the cloud branch.
     */
    boolean diskSelected;


    /**
     * Last orientation that applyOrientation acted on; it starts as portrait, so a first portrait
     * report does nothing and a first landscape report hides the bars.
     */
    private int screenMode = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Opens the activity for one device; the id travels under the "device_id" extra that
     * loadDevice reads back.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent();
        intent.putExtra("device_id", deviceId);
        intent.setClass(context, CloudAndSdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloudand_sd);
        ButterKnife.bind(this);
        loadDevice();
        initFragments();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that loadDevice registered through registerScreenShotReceiver.
        unregisterScreenShotReceiver();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back asks for portrait rather than leaving; once onConfigurationChanged
        // has set screenMode back to portrait, the next back press finishes.
        if (screenMode == Configuration.ORIENTATION_PORTRAIT) {
            finish();
        } else {
            setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
    }

    @OnClick({R.id.btn_back})
    void onClickBackBtn() {
        finish();
    }

    @OnClick({R.id.btn_right})
    void onClickCloud() {
        // The service type comes from the first product type of the cached device, so the device
        // must be in DeviceCache and have at least one product type; the last two arguments are
        // passed as false and 0.
        OrderDetailWebViewActivity.launchWithDevice(this, deviceId, DeviceHelper.getServiceType(device.getProductTypes().get(0)), device.getAlias(),
                ProductTypeMapper.getProductTypes(device.getDeviceType()), false, 0);
    }

    private void loadDevice() {
        deviceId = getIntent().getStringExtra("device_id");
        device = DeviceCache.getInstance().getDevice(deviceId);
        // Registered here, during onCreate, and unregistered in onDestroy.
        registerScreenShotReceiver();
    }

    private void initFragments() {
        // Both fragments are created once and reused; each switch puts one of these same instances
        // back into the container.
        cloudFragment = CloudAndSdFragment.newInstance(deviceId, CLOUD);
        diskFragment = CloudAndSdFragment.newInstance(deviceId, DISK);
        btnLeftFrag.setOnCheckedChangeListener(this);
        btnRightFrag.setOnCheckedChangeListener(this);
        // The cloud fragment is shown directly, without any checkbox change.
        showFragment(cloudFragment);
    }

    private void applyOrientation(int orientation) {
        // Repeated reports of the same orientation are ignored. Example: screenMode is portrait
        // and landscape arrives, so the bars are hidden, fullscreen is set and screenMode becomes
        // landscape; a second landscape report changes nothing.
        if (orientation != screenMode) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mRlTitleBar.setVisibility(View.GONE);
                mRlFragChange.setVisibility(View.GONE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mRlTitleBar.setVisibility(View.VISIBLE);
                mRlFragChange.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // Stored even when neither branch matched, so an orientation other than portrait or
            // landscape leaves the bars as they were but still becomes the current mode.
            screenMode = orientation;
        }
    }

    private void setControlsEnabled(boolean enable) {
        btnLeftFrag.setEnabled(enable);
        btnRightFrag.setEnabled(enable);
        btnCloud.setEnabled(enable);
    }

    void registerScreenShotReceiver() {
        IntentFilter intentFilter = new IntentFilter("Action_Screent_Shot");
        // The null check keeps a second call from registering another receiver.
        if (screenShotReceiver == null) {
            screenShotReceiver = new ScreenShotReceiver();
            // On API 33 and up the receiver is registered with RECEIVER_NOT_EXPORTED, so only
            // broadcasts sent from within the app reach it.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(screenShotReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(screenShotReceiver, intentFilter);
            }
        }
    }

    void unregisterScreenShotReceiver() {
        // Clearing the field lets a later register call create a new receiver, and it makes a
        // repeated unregister do nothing instead of failing inside unregisterReceiver.
        if (screenShotReceiver != null) {
            unregisterReceiver(screenShotReceiver);
            screenShotReceiver = null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch runs on any state change of its checkbox, whether it becomes checked or
        // unchecked. setChecked on the other box calls this method again for that box when its
        // state actually changes, and that nested call finishes first, so the outer branch's
        // fragment, flags and visibility are the ones that stay. Example: tapping the cloud box
        // while disk is selected runs the disk branch in the nested call, then the cloud branch.
        switch (buttonView.getId()) {
            case R.id.btn_left_frag:
                btnRightFrag.setChecked(!isChecked);
                // Disabling the box just chosen stops a tap from unchecking the active tab.
                btnLeftFrag.setEnabled(false);
                btnRightFrag.setEnabled(true);
                switchType(CLOUD);
                diskSelected = false;
                // The right-hand button that opens OrderDetailWebViewActivity is shown only while
                // the cloud tab is active.
                btnCloud.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_right_frag:
                btnLeftFrag.setChecked(!isChecked);
                btnLeftFrag.setEnabled(true);
                btnRightFrag.setEnabled(false);
                switchType(DISK);
                diskSelected = true;
                btnCloud.setVisibility(View.GONE);
                break;
        }
    }

    void switchType(DeviceType2 type) {
        switch (type) {
            case CLOUD:
                showFragment(cloudFragment);
                currentType = CLOUD;
                break;
            case DISK:
                showFragment(diskFragment);
                currentType = DISK;
                break;
        }
    }

    private void showFragment(CloudAndSdFragment fragment) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in vp_fragment before adding this one;
        // commitAllowingStateLoss does not throw after state is saved, but such a change can be
        // lost if the activity is restored.
        fragmentTransaction.replace(R.id.vp_fragment, fragment).commitAllowingStateLoss();

    }

    /**
     * The callback receives file paths from ScreenShotReceiver; passing null stops the forwarding.
     */
    public void setScreenShotListener(NameCallback callback) {
        screenShotListener = callback;
    }

    /**
     * Inner class, so onReceive reads the activity's current screenShotListener at the moment each
     * broadcast arrives.
     */
    class ScreenShotReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            // Matches the action string that registerScreenShotReceiver puts in its filter.
            if ("Action_Screent_Shot".equals(action)) {
                String path = intent.getStringExtra("Extra_File_Path");
                // Paths containing $$ are skipped. A missing path is skipped as well, before
                // contains is called on it. Without a listener, nothing happens.
                if (path != null && !path.contains("$$") && screenShotListener != null) {
                    screenShotListener.onName(path);
                }
            }
        }
    }
}
