/*
 * Shows the activity_bind_device_offline layout with a title bar. The title is the application's
 * product name, a more icon opens OfflineSettingActivity, and back handling closes every activity
 * rather than only this one.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.device.setting.OfflineSettingActivity;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.util.ActivityStack;

public class BindDeviceOfflineActivity extends BaseActivity {

    /**
     * Must run after setContentView, because the title views are looked up in the inflated layout.
     */
    private void initTitle() {
        ImageView rightTitleView = (ImageView) findViewById(R.id.img_title_right);
        rightTitleView.setImageResource(R.drawable.icon_more_black);
        rightTitleView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(v -> {
            OfflineSettingActivity.start(this);
        });
        ImageView backView = (ImageView) findViewById(R.id.img_titlebar_left);
        backView.setOnClickListener(v -> onBackPressed());
        TextView titleView = (TextView) findViewById(R.id.tv_titlebar_title);
        String name = VelravikApplication.getInstance().getProductName();
        // A null product name shows as an empty title.
        titleView.setText(name == null ? "" : name);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BindDeviceOfflineActivity.class);
        context.startActivity(intent);
    }

    /**
     * The back arrow and the system back both end here, so either one clears the whole activity
     * stack instead of finishing this screen alone.
     */
    @Override
    public void onBackPressed() {
        ActivityStack.finishAllActivities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device_offline);
        initTitle();
    }
}
