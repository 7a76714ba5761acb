/*
 * Hosts SpecialVideoFourFragment in a full-screen landscape activity. onCreate inflates the
 * layout, asks for sensor-landscape orientation and calls initFragment. initFragment hides the
 * system bars, sets the full-screen window flags and puts into video_main a fragment built from
 * the app's SDK version and the ONLINE_IPC_FOUR device type. onResume applies the bar-hiding flags
 * again each time the activity comes back to the foreground.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.four.SpecialVideoFourFragment;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseFragment;
import com.zendanor.video.constants.DeviceType2;

public class SpecialVideoFourActivity extends BaseActivity {

    private BaseFragment contentFragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    private void initFragment() {
        showDeleteNotice();      //隐藏导航栏

        //隐藏通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_TRANSLUCENT_STATUS is added only from API 19, where it exists; FLAG_FULLSCREEN
            // is set on every version.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        contentFragment = SpecialVideoFourFragment.newInstance(VelravikApplication.getInstance().getSdkVersion(), DeviceType2.ONLINE_IPC_FOUR);
        showFragment(contentFragment);
    }

    private void showFragment(BaseFragment fragment) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in video_main, so a repeated call swaps the
        // fragment rather than stacking it. commitAllowingStateLoss lets the commit go through
        // even after state has been saved, at the cost that the change can be lost if the activity
        // is later restored.
        fragmentTransaction.replace(R.id.video_main, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 开启新的四目 Activity
     *
     * @param activity
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, SpecialVideoFourActivity.class);
        activity.startActivity(intent);
    }

    protected void showDeleteNotice() {
        // Two API ranges. Versions 12 to 18 get only HIDE_NAVIGATION, which the system clears at
        // the next touch. Version 19 and above adds FULLSCREEN and IMMERSIVE_STICKY, so a swipe
        // shows the bars briefly and they hide again on their own. At API 11 or lower nothing
        // changes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    protected void showSystemUi() {
        // Uses the same API ranges as showDeleteNotice. View.VISIBLE and SYSTEM_UI_FLAG_VISIBLE
        // are both 0, so both branches clear every system UI flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_video_four);
        // Sensor landscape allows either landscape direction, following the device, but never
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the bars again on every return to the foreground, because flags set on the decor
        // view do not stay set while the activity is away.
        showDeleteNotice();
    }
}
