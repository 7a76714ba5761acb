/*
 * Shows a screen stating that cloud service is not open, with a button to buy it. start puts the
 * device id and name into the intent, and onCreate reads them back and makes the notice layout and
 * state text visible. The buy button opens OrderDetailWebViewActivity with IPCAM service and IPC
 * product types, and the back button goes through onBackPressed.
 */
package com.zendanor.video.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.constant.cloud.ServiceType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.devicekind.ProductTypeMapper;

public class NewMsgPicActivity extends BaseActivity {
    @BindView(R.id.cloud_not_open_layout)
    LinearLayout cloudNotOpenRl;
    @BindView(R.id.tv_cloud_state)
    TextView tvCloudState;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.rl_portrait_title_bar)
    View mRlTitleBar;
    /**
     * Keys shared by start and onCreate; DEVICE_EXTRA is not read in this class.
     */
    public static final String DEVICE_ID_EXTRA = "deviceId";
    public static final String DEVICE_NAME_EXTRA = "deviceName";
    public static final String DEVICE_EXTRA = "device";
    protected Device device;

    private String deviceId;
    private String deviceName;

    public static void start(Context context,
                             String deviceId,
                             String deviceName){
        Intent intent = new Intent(context, NewMsgPicActivity.class);
        intent.putExtra(DEVICE_ID_EXTRA, deviceId);
        intent.putExtra(DEVICE_NAME_EXTRA, deviceName);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    void onClickBackBtn() {
        onBackPressed();
    }

    @OnClick(R.id.cloud_buy)
    void onClickBuyCloud() {
        ServiceType type = ServiceType.ALL;
        // The service type and product types are fixed rather than taken from a device. deviceId
        // and deviceName are null if the launching intent lacked those extras.
        OrderDetailWebViewActivity.launchWithDevice(this, deviceId,
                ServiceType.IPCAM, deviceName,
                ProductTypeMapper.getProductTypes(DeviceType.IPC),
                false, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_msg_pic);
        // Binding must come before the layout views are made visible below.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra(DEVICE_ID_EXTRA);
        deviceName = getIntent().getStringExtra(DEVICE_NAME_EXTRA);
        // Both views are always shown, whatever the intent contains.
        cloudNotOpenRl.setVisibility(View.VISIBLE);
        tvCloudState.setVisibility(View.VISIBLE);
    }

}
