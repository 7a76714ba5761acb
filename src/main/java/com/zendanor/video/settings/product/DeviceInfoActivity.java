/*
 * Shows one device's details: owner, ID, serial, producer, product type, firmware version, MAC
 * field and SDK version. onCreate binds views, groups each row's progress view, value text and
 * reload button into a VisibilityViews holder, reads the device ID from the launching Intent and
 * builds a presenter over DeviceInfoSourceImpl with this activity as its view. Every onResume
 * looks the device up again in DeviceCache and, if found, asks the presenter for device info, the
 * ROM version and, unless offline, network info. Results return through the DeviceInfoView
 * methods, which fill text and switch row states; reload buttons re-request and show loading.
 */
package com.zendanor.video.settings.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.garviza.video.plugin.setting.widget.VisibilityViews;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.product.deviceinfo.DeviceInfoSourceImpl;
import com.zendanor.video.settings.product.presenter.ProductPresenter;
import com.zendanor.video.settings.product.presenter.ProductSettingsPresenter;

/**
 * 设备信息页
 */
public class DeviceInfoActivity extends BaseActivity implements DeviceInfoView {

    /**
     * Intent extra key carrying the device ID; start writes it and loadDeviceId reads it back.
     */
    public static final String DEVICE_ID_EXTRA = "KEY_DEVICE_ID";
    @BindView(R.id.tv_titlebar_title)
    TextView titleTv;
    @BindView(R.id.tv_firmware_version)
    TextView tvFirmwareVersion;
    @BindView(R.id.tv_macaddress)
    TextView tvMac;
    @BindView(R.id.tv_sdk_version)
    TextView tvSDKVersion;
    @BindView(R.id.velravik_setting_iot_product_owner_tv)
    TextView ownerTv;
    @BindView(R.id.velravik_setting_iot_product_deviceid)
    TextView deviceIdTv;
    @BindView(R.id.velravik_setting_iot_product_sn)
    TextView SnTv;
    @BindView(R.id.velravik_setting_iot_product_producer)
    TextView producerTv;
    @BindView(R.id.velravik_setting_iot_product_product_type)
    TextView productTypeTv;

    @BindView(R.id.product_producer_progress)
    HMLoadingAnimView productProduceBar;
    @BindView(R.id.product_producer_reload)
    TextView productProduceReload;

    @BindView(R.id.product_type_progress)
    HMLoadingAnimView productTypeBar;
    @BindView(R.id.product_type_reload)
    TextView productTypeReload;

    @BindView(R.id.firmware_version_progress)
    HMLoadingAnimView firmwareBar;
    @BindView(R.id.firmware_reload)
    TextView firmwareReload;

    @BindView(R.id.velravik_setting_iot_product_sn_rl)
    RelativeLayout SnProduct;

    private String deviceId;
    /**
     * Refreshed from DeviceCache on every onResume; while it is null the reload handlers ignore
     * clicks.
     */
    private Device device;
    ProductPresenter presenter;
    // view states: 0 loading, 1 loaded, 2 error
    private VisibilityViews producerState;
    private VisibilityViews productTypeState;
    private VisibilityViews firmwareState;

    /**
     * 加载布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_device_info);
        // Must follow setContentView, since the binding looks views up in the window's decor view;
        // the VisibilityViews holders below need the bound views.
        ButterKnife.bind(this);
        // Each holder groups one row's progress view, value text and reload button; they must
        // exist before initViews uses producerState.
        producerState = new VisibilityViews(productProduceBar, producerTv, productProduceReload);
        productTypeState = new VisibilityViews(productTypeBar, productTypeTv, productTypeReload);
        firmwareState = new VisibilityViews(firmwareBar, tvFirmwareVersion,firmwareReload);
        loadDeviceId();
        initViews();
        presenter = new ProductSettingsPresenter(new DeviceInfoSourceImpl(), this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Looked up again on every resume rather than once in onCreate, so cache changes made
        // while the screen was hidden show up.
        device = DeviceCache.getInstance().getDevice(deviceId);
        // No cached device: product type and firmware rows go to error and nothing is requested;
        // reload clicks are then ignored, so the rows stay in error until a later resume finds the
        // device.
        if (device == null) {
            productTypeState.setVisibilityState(productTypeState, 2);
            firmwareState.setVisibilityState(firmwareState, 2);
            return;
        }

        // In the OEM flavor a shared device shows its owner alias and any other the current user
        // name; otherwise the alias shows unless the app has private permission.
        if (VelravikApplication.isOemFlavor()) {
            ownerTv.setText(DeviceHelper.isShareDevice(device) ? device.getOwnerAlias() : VelravikApplication.getInstance().getUserName());
        } else {
            ownerTv.setText(!VelravikApplication.getInstance().isPrivatePermission() ? device.getOwnerAlias() : VelravikApplication.getInstance().getUserName());
        }

        LogUtil.e("lll", "sn :" + device.getSn());
        presenter.loadDeviceInfo(deviceId);
        presenter.checkRom(deviceId);

        // Network info is only requested when the online type is not OFFLINE; otherwise
        // showOnlineStatus gets an empty string, which is a no-op in this class.
        if (device != null && !OnlineType.OFFLINE.equals(device.getOnlineType())) {
            presenter.loadNetInfo(deviceId);
        } else {
            showOnlineStatus("");
        }

        if (VelravikApplication.isOemFlavor()) {
            // In the OEM flavor the MAC field shows the pre-auth token instead.
            tvMac.setText(VelravikApplication.getInstance().getPreAuthToken());
        }

        tvSDKVersion.setText(VelravikApplication.getInstance().getHostSdkVersion());

    }

    private void loadDeviceId() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceId = intent.getStringExtra(DEVICE_ID_EXTRA);
        } else {
            finish();
        }
    }

    private void initViews() {
        titleTv.setText(R.string.dev_info);
        // The producer row is set to loaded at once; showProducer only sets its text and does not
        // change this state.
        producerState.setVisibilityState(producerState, 1);
        // The reduced-info flavor hides the MAC and SDK rows entirely.
        if (VelravikApplication.isReducedInfoFlavor()) {
            findViewById(R.id.mac_info_layout).setVisibility(View.GONE);
            findViewById(R.id.sdk_info_layout).setVisibility(View.GONE);
        }
    }

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent();
        intent.setClass(context, DeviceInfoActivity.class);
        intent.putExtra(DEVICE_ID_EXTRA, deviceId);
        context.startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showFirmwareVersion(String deviceRomCurVer) {
        Log.i("DeviceInfoActivity", "onFirmwaveInfo deviceRomCurVer: " + deviceRomCurVer);
        // Formats the version into the cur_rom_ver string resource, then switches the firmware row
        // to loaded.
        tvFirmwareVersion.setText(getString(R.string.cur_rom_ver, deviceRomCurVer));
        firmwareState.setVisibilityState(firmwareState, 1);
    }

    @Override
    public void showDeviceId(String noPrefixId) {
        deviceIdTv.setText(noPrefixId);
    }

    @Override
    public void showProductType(String productType) {
        productTypeTv.setText(productType);
        productTypeState.setVisibilityState(productTypeState, 1);
    }

    @Override
    public void showProducer(String producer) {
        // In the OEM flavor the given producer is ignored and a fixed manufacturer string resource
        // is shown.
        if (VelravikApplication.isOemFlavor()) {
            producerTv.setText(getResources().getString(R.string.manufacturer_company));
        } else {
            producerTv.setText(producer);
        }
    }

    @Override
    public void onDeviceOffline() {

    }

    @Override
    public void showFirmwareError() {
        firmwareState.setVisibilityState(firmwareState, 2);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.firmware_reload)
    void onFirmwareReload() {
        if (device == null) {
            return;
        }
        presenter.checkRom(deviceId);
        firmwareState.setVisibilityState(firmwareState, 0);
    }

    @OnClick(R.id.product_producer_reload)
    void onProduceReload() {
        if (device == null) {
            return;
        }
        // Both this and onProduceTypeReload re-run loadDeviceInfo and put the product type row
        // into loading.
        presenter.loadDeviceInfo(deviceId);
        productTypeState.setVisibilityState(productTypeState, 0);
    }

    @OnClick(R.id.product_type_reload)
    void onProduceTypeReload() {
        if (device == null) {
            return;
        }
        presenter.loadDeviceInfo(deviceId);
        productTypeState.setVisibilityState(productTypeState, 0);
    }

    @Override
    public void showOnlineStatus(String onlineStatus) {

    }

    @Override
    public void showSn(String Sn) {
        LogUtil.e("lll", "sn :" + Sn);
        // The serial row shows only for a non-empty Sn that differs from the device ID, so Sn
        // equal to deviceId hides it; Sn must not be null, as isEmpty is called on it.
        if (!Sn.isEmpty() && !Sn.equals(deviceId)) {
            SnProduct.setVisibility(View.VISIBLE);
            SnTv.setVisibility(View.VISIBLE);
        } else {
            SnProduct.setVisibility(View.GONE);
            SnTv.setVisibility(View.GONE);
        }
        SnTv.setText(Sn);
    }

    @Override
    public void showProductTypeError() {
        productTypeState.setVisibilityState(productTypeState, 2);
    }
}
