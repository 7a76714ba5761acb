/*
 * Shows a device's security menu and opens the house-guard, face-management or share-management
 * screen, each given the device id from the launch intent. onCreate reads that id, then hides or
 * relabels menu entries. Partner builds always hide sharing and hide the face entry for some
 * devices; other builds hide sharing only for certain device types.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.face_manage.FaceManangeActivity;
import com.garviza.video.plugin.device.setting.HouseGuardSettingActivity;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;

public class SecuritySettingActivity extends BaseActivity{
    @BindView(R.id.tv_titlebar_title) TextView title;
    @BindView(R.id.s2_security_house_guard_item)
    NormalSettingItem mHouseGuard;
    /**
     * Replaced in onCreate by the intent's device_id extra whenever an intent exists, which
     * becomes null if that extra is missing.
     */
    private String deviceId = "DEVICE_ID";
    /**
     * Puts the id under the same device_id key that onCreate reads.
     */
    public static void launch(Context context, String deviceId) {
        final Intent intent = new Intent(context, SecuritySettingActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    /**
     * Each entry opens its screen for the deviceId read in onCreate.
     */
    @OnClick(R.id.s2_security_house_guard_item)
    void onClickHouseGuard() {
        HouseGuardSettingActivity.start(this, deviceId);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.s2_security_setting_face_rl)
    void onClickFace() {
        FaceManangeActivity.launch(this, deviceId);
    }

    @OnClick(R.id.s2_security_setting_share_rl)
    void onClickShare() {
        ShareManageActivity.launch(this, deviceId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_security);
        ButterKnife.bind(this);

        title.setText(R.string.setting2_security_setting);

        if(getIntent() != null) {
            deviceId = getIntent().getStringExtra("device_id");
        }
        // Partner builds hide the share row and its divider whatever the device is.
        if(VelravikApplication.isPartnerBuild()){
            findViewById(R.id.s2_security_setting_face_rl_divide_line).setVisibility(View.GONE);
            findViewById(R.id.s2_security_setting_share_rl).setVisibility(View.GONE);
            //隐藏共享功能的share item
            if (!TextUtils.isEmpty(deviceId)) {
                // Devices are looked up only for a non-empty id; a device missing from DeviceCache
                // leaves the remaining rows unchanged.
                Device device = DeviceCache.getInstance().getDevice(deviceId);
                //境外产品隐藏人脸入口
                if(device != null && !TextUtils.isEmpty(device.getProductCode()) && device.isOverseaProduct()) {
                    findViewById(R.id.s2_security_setting_house_guard_divide_line).setVisibility(View.GONE);
                    findViewById(R.id.s2_security_setting_face_rl).setVisibility(View.GONE);
                }

                //HQ5s家居守护UI同步
                if(device!=null&&DeviceHelper.isHQ5sDevice(device)){
                    mHouseGuard.setText(R.string.ai_set);
                    title.setText(R.string.ai_set);
                }

            }
        }else if (!TextUtils.isEmpty(deviceId)) {
            Device device = DeviceCache.getInstance().getDevice(deviceId);
            // Outside partner builds, the share row and its divider are hidden only for HQ1/HQ5
            // devices.
            if (device != null && DeviceHelper.isHQ1_HQ5Device(device)) {
                findViewById(R.id.s2_security_setting_share_rl).setVisibility(View.GONE);
                findViewById(R.id.s2_security_setting_face_rl_divide_line).setVisibility(View.GONE);
            }
            //HQ5s家居守护UI同步
            if(device!=null&&DeviceHelper.isHQ5sDevice(device)){
                mHouseGuard.setText(R.string.ai_set);
            }
        }
    }
}
