/*
 * Full-screen host for LocalRecordFragment, which it creates from the "deviceId" and "filePath"
 * extras that start() puts in the intent. A rotation to landscape hides the title bar and sets the
 * fullscreen window flag; a rotation to portrait reverses both. In landscape, back first requests
 * portrait, and only back in portrait finishes the activity. onConfigurationChanged runs only when
 * the activity handles orientation changes itself instead of being recreated.
 */
package com.zendanor.video.device.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.device.videotype.LocalRecordFragment;

public class LocalRecordVideoActivity extends BaseActivity {
    /**
     * The views are package-private because the generated ButterKnife binding class assigns them
     * directly.
     */
    LocalRecordFragment recordFragment;
    String deviceId;
    String filePath;
    @BindView(R.id.btn_back)
    ImageView ivBackBtn;
    @BindView(R.id.rl_portrait_title_bar)
    RelativeLayout mRlTitleBar;
    /**
     * Starts as portrait, so the first portrait configuration change does nothing in
     * applyOrientation.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_record_video);
        ButterKnife.bind(this);
        readIntentExtras();

        showRecordFragment();
    }

    private void readIntentExtras() {
        deviceId = getIntent().getStringExtra("deviceId");
        filePath = getIntent().getStringExtra("filePath");
    }

    private void showRecordFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment always gets DeviceType2.RECORD; deviceId or filePath is null if its extra
        // is missing.
        recordFragment = LocalRecordFragment.newInstance(deviceId, DeviceType2.RECORD, filePath);
        transaction.replace(R.id.fl_fragment, recordFragment);
        // Commits even after the state has been saved, so the fragment can be lost on restore
        // instead of the app throwing an exception.
        transaction.commitAllowingStateLoss();
    }

    /**
     * These keys must match those read in readIntentExtras.
     */
    public static void start(Context context, String deviceId, String filePath) {
        Intent intent = new Intent(context, LocalRecordVideoActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        onBackPressed();
    }

    private void applyOrientation(int newOrientation) {
        // Skips repeat notices for the same orientation, so the window flags are changed only on a
        // real switch.
        if (newOrientation == orientation) {
            return;
        }
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRlTitleBar.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mRlTitleBar.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        orientation = newOrientation;
    }

    @Override
    public void onBackPressed() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            finish();
        } else {
            // Stays on this screen; the resulting configuration change restores the title bar, and
            // a second back press then finishes.
            this.setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        applyOrientation(newOrientation);
    }
}
