/*
 * Recording settings screen for one device, linking to cloud recording details and to local
 * recording management. onCreate takes the device id from the intent and the device from
 * DeviceCache. Each onResume reloads cloud recording info through CvrInfoPresenter and enables the
 * local item only for a known device that is online or asleep. The presenter reports back through
 * the CloudRecordListener methods; only the info result changes state here, by setting
 * canWatchCvr.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.cloudsd.presenter.CvrInfoPresenter;
import com.garviza.video.plugin.c314.cloudsd.presenter.CvrPresenter;
import com.garviza.video.plugin.c314.cloudsd.view.CloudRecordListener;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.cloud.DeviceCVRInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.devicekind.ProductTypeMapper;

import java.util.List;

public class RecordingSettingActivity extends BaseActivity implements CloudRecordListener {

    private static final String TAG = "RecordingSettingActivity";

    @BindView(R.id.tv_titlebar_title)
    TextView title;
    @BindView(R.id.s2_recording_local_rl)
    NormalSettingItem localRecordingItem;

    private Device device;
    private CvrPresenter presenter;
    private boolean canWatchCvr = false;
    private String deviceId = "DEVICE_ID";

    /**
     * A null device counts as unreachable, so the item is disabled.
     */
    private void updateLocalRecordingItem(){
        if (device == null ||
           !(OnlineType.ONLINE.equals(device.getOnlineType()) ||
             OnlineType.SLEEP.equals(device.getOnlineType()))) {
            localRecordingItem.setActionable(false);
        }
        else {
            localRecordingItem.setActionable(true);
        }
    }

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, RecordingSettingActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    /**
     * The flag becomes true as soon as any entry is unexpired, and an empty list leaves it false.
     * Example: entries [expired, unexpired] give true at the second entry and the loop stops.
     */
    @Override
    public void onDeviceCVRInfo(List<DeviceCVRInfo> cvrInfoList) {
        boolean isCanWatchCVR = false;
        for (DeviceCVRInfo info : cvrInfoList) {
            if (!info.isExpiredWhenFetched()) {
                isCanWatchCVR = true;
                break;
            }
        }
        canWatchCvr = isCanWatchCVR;
        LogUtil.s(TAG,  "onDeviceCVRInfo, isCanWatchCVR = " + isCanWatchCVR);
    }

    @Override
    public void onDeviceCVRStateError(Throwable throwable) {

    }

    @Override
    public void onDeviceCVRInfoError(Throwable throwable) {
        LogUtil.s(TAG, "onDeviceCVRInfoError throwable=" + LogUtil.codeOf(throwable));
    }

    @Override
    public void onDeviceCVRState(boolean isCloudOpen) {

    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.s2_recording_cloud_rl)
    public void onClickCloud() {
        // canWatchCvr is set to true just before the launch, so the value from onDeviceCVRInfo is
        // not the one passed. The first product type picks the service type, so the device's
        // product type list must be non-empty.
        if (device != null) {

            canWatchCvr = true;
            OrderDetailWebViewActivity.launchWithDeviceAndSettingEntry(this, deviceId,
                    DeviceHelper.getServiceType(device.getProductTypes().get(0)),
                    device.getAlias(), ProductTypeMapper.getProductTypes(device.getDeviceType()),
                    false, 0, canWatchCvr);
        }
        else {
            LogUtil.e(TAG, "onClickCloud failed (mDevice == null)");
        }
    }

    @OnClick(R.id.s2_recording_local_rl)
    void onClickLocal() {
        // HQ5s devices open LocalSDRecordManageActivity; all others, including a null device, open
        // LocalRecordManageActivity.
        if ((device != null) && DeviceHelper.isHQ5sDevice(device)) {
            LocalSDRecordManageActivity.start(this, deviceId);
        }
        else {
            LocalRecordManageActivity.start(this, deviceId);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_recording);
        deviceId = getIntent().getStringExtra("device_id");
        device = DeviceCache.getInstance().getDevice(deviceId);
        ButterKnife.bind(this);
        title.setText(R.string.setting2_record_setting);
        presenter = new CvrInfoPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (deviceId != null && presenter != null) {
            presenter.loadCvrInfo(deviceId);
        }
        updateLocalRecordingItem();
    }


}
