/*
 * Shows a WarnRecordFragment for one device and its push message, and switches between a portrait
 * layout and full screen. start packs the device id and message into the intent, and onCreate
 * reads them back and places the fragment in fl_fragment. When the activity handles an orientation
 * change itself, landscape hides the portrait title bar and sets full screen. In landscape, back
 * returns to portrait before it closes the screen.
 */
package com.zendanor.video.device.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.device.videotype.WarnRecordFragment;

public class AlarmRecordVideoActivity extends BaseActivity {
    public static final String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";
    public static final String EXTRA_CHANNEL_NO = "EXTRA_CHANNEL_NO";
    public static final String EXTRA_PUSH_MSG = "EXTRA_PUSH_MSG";
    @BindView(R.id.btn_back) ImageView ivBackBtn;
    @BindView(R.id.rl_portrait_title_bar)RelativeLayout rlPortraitTitleBar;
    WarnRecordFragment warnRecordFragment;
    String deviceId;
    PushMsg pushMsg;

    private void readIntentExtras() {
        // Either extra may be absent. The field is then null and goes unchanged into the fragment.
        pushMsg = (PushMsg) getIntent().getSerializableExtra(EXTRA_PUSH_MSG);
        deviceId = getIntent().getStringExtra(EXTRA_DEVICE_ID);
    }

    private void showWarnRecordFragment() {
        FragmentTransaction warnRecordFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The device type is always CLOUD_SINGLE, whatever device id was passed.
        warnRecordFragment = WarnRecordFragment.newInstance(deviceId, DeviceType2.CLOUD_SINGLE, pushMsg);
        warnRecordFragmentTransaction.replace(R.id.fl_fragment, warnRecordFragment);
        // This commits even after state has been saved, so the replacement can be lost if the
        // activity is later restored from that state.
        warnRecordFragmentTransaction.commitAllowingStateLoss();
    }

    public static void start(Context context, String deviceId, PushMsg pushMsg) {
        Intent intent = new Intent(context, AlarmRecordVideoActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        intent.putExtra(EXTRA_PUSH_MSG, pushMsg);
        context.startActivity(intent);
    }
    /**
     * Landscape hides the title bar and sets FLAG_FULLSCREEN. Any other value, including
     * undefined, shows the bar and clears the flag.
     */
    private void applyOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rlPortraitTitleBar.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            rlPortraitTitleBar.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        // This tests the requested orientation, not the screen's current one. After onCreate
        // requests USER, a device rotated by hand still reports USER here, so back then finishes
        // the activity.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else{
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btn_back)
    void onClickBack(){
        onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only when the activity declares that it handles the change. Otherwise
        // the activity is recreated and onCreate runs instead.
        super.onConfigurationChanged(newConfig);
        Log.e("WARN", "onResume newConfig.orientation: " + newConfig.orientation);
        applyOrientation(newConfig.orientation);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_msg_video);
        // Binding must happen before applyOrientation runs, because rlPortraitTitleBar stays null
        // until then.
        ButterKnife.bind(this);
        // Extras are read before the fragment is built, because newInstance takes them as
        // arguments.
        readIntentExtras();
        showWarnRecordFragment();
        // USER lets the sensor rotate the screen as far as the user's rotation setting allows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
    @Override
    protected void onResume() {
        Log.e("WARN", "Activity onResume mOrientation: " );
        super.onResume();
    }
}
