/*
 * Shows a device's network details: Wi-Fi name, signal quality, RSSI, IP address and BSSID. Each
 * detail sits in a row of progress view, text and reload button, and a VisibilityViews switches
 * the row as one unit. onCreate binds the views, reads the device id and builds the presenter and
 * the five row groups. onResume either blanks the rows for a missing or offline device or asks the
 * presenter for Wi-Fi and IP data. The NetSettingView callbacks fill a row and set state 1, error
 * callbacks set state 2, and reload clicks set state 0 after starting a new request.
 */
package com.garviza.video.plugin.c314.setting.net;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.garviza.video.plugin.setting.widget.VisibilityViews;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseActivity;

public class NetInfoActivity extends BaseActivity implements NetSettingView {
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;

    @BindView(R.id.ip_progress)
    HMLoadingAnimView ipddressBar;
    @BindView(R.id.ip_reload)
    TextView ipddressReload;
    @BindView(R.id.ip_tv)
    TextView ipTv;

    @BindView(R.id.wifi_name_progress)
    HMLoadingAnimView wifiBar;
    @BindView(R.id.wifi_name_tv)
    TextView wifiTv;
    @BindView(R.id.wifi_name_reload)
    TextView wifiReload;

    @BindView(R.id.wifi_quality_progress)
    HMLoadingAnimView wifiQualityBar;
    @BindView(R.id.wifi_quality_tv)
    TextView wifiQualityTv;
    @BindView(R.id.wifi_quality_reload)
    TextView wifiQualityReload;



    @BindView(R.id.rssi_progress)
    HMLoadingAnimView rssiBar;
    @BindView(R.id.rssi_reload)
    TextView rssiReload;
    @BindView(R.id.rssi_tv)
    TextView rssiTv;

    @BindView(R.id.bssid_progress)
    HMLoadingAnimView bssidBar;
    @BindView(R.id.bssid_reload)
    TextView bssidReload;
    @BindView(R.id.bssid_tv)
    TextView bssidTv;


    /**
     * Taken from the deviceid extra; used for the cache lookup in onResume and for every presenter
     * request.
     */
    String deviceId;

    /**
     * Built in onCreate from the bound views, so they stay null until ButterKnife.bind has run.
     */
    private VisibilityViews wifiStatus;
    private VisibilityViews wifiQualityStatus;
    private VisibilityViews rssiStatus;
    private VisibilityViews ipStatus;
    private VisibilityViews bssidStatus;

    /**
     * Created in onCreate with this activity as its view, so its results come back through the
     * NetSettingView methods.
     */
    NetInfoPresenterImpl presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_info);
        // Binding must come before the VisibilityViews are built, because their constructors take
        // the bound views.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.dev_net_info);
        readDeviceIdFromIntent();
        presenter = new NetInfoPresenterImpl(this);
        wifiStatus = new VisibilityViews(wifiBar, wifiTv, wifiReload);
        wifiQualityStatus = new VisibilityViews(wifiQualityBar, wifiQualityTv, wifiQualityReload);
        rssiStatus = new VisibilityViews(rssiBar, rssiTv, rssiReload);
        ipStatus = new VisibilityViews(ipddressBar, ipTv, ipddressReload);
        bssidStatus = new VisibilityViews(bssidBar, bssidTv, bssidReload);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Device cacheDevice = DeviceCache.getInstance().getDevice(deviceId);
        // Because the constant is on the left of equals, a null online type is not treated as
        // offline and the data is requested.
        if ((cacheDevice == null) || OnlineType.OFFLINE.equals(cacheDevice.getOnlineType())) {
            //没有设备或设备离线时不请求数据
            showMacAddress("");
            showIpAddress("");
            showWifiName("");
            // Wi-Fi quality and RSSI have no string-taking show method, so they are blanked
            // directly and set to state 1 like the other rows.
            wifiQualityTv.setText("");
            wifiQualityStatus.setVisibilityState(wifiQualityStatus, 1);
            rssiTv.setText("");
            rssiStatus.setVisibilityState(rssiStatus, 1);
        } else {
            // Two separate requests: the Wi-Fi reply fills four rows (name, quality, RSSI, BSSID)
            // and the IP reply fills one.
            presenter.loadWifiInfo(deviceId);
            presenter.loadIpAddress(deviceId);
        }
    }

    /**
     * Reads the deviceid extra that start() stores, and calls finish() when the intent is null or
     * the id is empty.
     */
    private void readDeviceIdFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        String deviceIdVelravik = intent.getStringExtra("deviceid");
        if (TextUtils.isEmpty(deviceIdVelravik)) {
            finish();
        }
        deviceId = deviceIdVelravik;
    }

    @OnClick(R.id.bssid_reload)
    void onClickBssidReload() {
        // reloading the BSSID row does nothing
    }

    @Override
    public void showSignalLevel(int signal) {
        // The trailing space comes from string concatenation, so a signal of -55 is shown as "-55
        // ".
        rssiTv.setText(signal + " ");
        rssiStatus.setVisibilityState(rssiStatus, 1);
    }


    /**
     * Uses the same "deviceid" key that readDeviceIdFromIntent reads.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, NetInfoActivity.class);
        intent.putExtra("deviceid", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void showMacAddress(String mac) {
        // WifiInfoAction passes the access point's BSSID here, which is why the bssid row is
        // filled.
        bssidTv.setText(mac);
        bssidStatus.setVisibilityState(bssidStatus, 1);
    }

    @Override
    public void showWifiState(int quality) {
        //信号质量
        wifiQualityTv.setText(quality + " ");
        wifiQualityStatus.setVisibilityState(wifiQualityStatus, 1);
    }

    @Override
    public void showWifiName(String name) {
        wifiTv.setText(name);
        wifiStatus.setVisibilityState(wifiStatus, 1);
    }

    @Override
    public void showIpAddress(String ipaddress) {
        //IP地址
        ipTv.setText(ipaddress);
        ipStatus.setVisibilityState(ipStatus, 1);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.rssi_reload)
    void onClickRssiReload() {
        // All three Wi-Fi reload buttons send the same loadWifiInfo request, so any of them
        // refreshes all four Wi-Fi rows when it succeeds.
        presenter.loadWifiInfo(deviceId);
        rssiStatus.setVisibilityState(rssiStatus, 0);
    }

    @OnClick(R.id.wifi_name_reload)
    void onClickWifiReload() {
        presenter.loadWifiInfo(deviceId);
        wifiStatus.setVisibilityState(wifiStatus, 0);
    }

    @OnClick(R.id.wifi_quality_reload)
    void onClickWifiQualityReload() {
        presenter.loadWifiInfo(deviceId);
        wifiQualityStatus.setVisibilityState(wifiQualityStatus, 0);
    }

    @OnClick(R.id.ip_reload)
    void onClickIpReload() {
        presenter.loadIpAddress(deviceId);
        ipStatus.setVisibilityState(ipStatus, 0);
    }

    @Override
    public void showLoadError() {
        // Only the IP row is switched to state 2; the Wi-Fi rows are left as they are.
        ipStatus.setVisibilityState(ipStatus, 2);
    }

    @Override
    public void showWifiDisconnected() {
        // Only the bssid row is changed, to the same state 2 that the error paths use.
        bssidStatus.setVisibilityState(bssidStatus, 2);
    }

    @Override
    public void hideLoading() {
        // Sets the three Wi-Fi rows to state 2, the state the error paths use; WifiInfoErrorAction
        // calls it when the Wi-Fi request fails, and the bssid row is not included.
        wifiStatus.setVisibilityState(wifiStatus, 2);
        wifiQualityStatus.setVisibilityState(wifiQualityStatus, 2);
        rssiStatus.setVisibilityState(rssiStatus, 2);
    }
}
