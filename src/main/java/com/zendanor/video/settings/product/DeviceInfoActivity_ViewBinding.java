/*
 * Connects DeviceInfoActivity's view fields to views found by ID under a root view and attaches
 * debouncing click listeners for the three reload buttons and the back view, each calling the
 * matching activity method. ButterKnife.bind(activity) locates this class by name and calls the
 * two-argument constructor with the decor view. unbind reverses everything: it clears the target,
 * nulls each bound field and detaches each listener, and may run only once.
 */
package com.zendanor.video.settings.product;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private DeviceInfoActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View productProduceReloadView;
  private View productTypeReloadView;
  private View firmwareReloadView;
  private View backView;

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is missing or the view has
    // the wrong type; the quoted text names the field in that message.
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_iot_product_owner_tv, "field 'ownerTv'", TextView.class);
    target.deviceIdTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_iot_product_deviceid, "field 'deviceIdTv'", TextView.class);
    target.SnTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_iot_product_sn, "field 'SnTv'", TextView.class);
    target.producerTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_iot_product_producer, "field 'producerTv'", TextView.class);
    target.productTypeTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_iot_product_product_type, "field 'productTypeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'titleTv'", TextView.class);
    target.tvFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_firmware_version, "field 'tvFirmwareVersion'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_macaddress, "field 'tvMac'", TextView.class);
    target.tvSDKVersion = Utils.findRequiredViewAsType(source, R.id.tv_sdk_version, "field 'tvSDKVersion'", TextView.class);
    target.productProduceBar = Utils.findRequiredViewAsType(source, R.id.product_producer_progress, "field 'productProduceBar'", HMLoadingAnimView.class);
    // Views with a click handler are found once, cast separately for the field, stored for unbind
    // and given a listener that calls the activity method.
    view = Utils.findRequiredView(source, R.id.product_producer_reload, "field 'productProduceReload' and method 'onProduceReload'");
    target.productProduceReload = Utils.castView(view, R.id.product_producer_reload, "field 'productProduceReload'", TextView.class);
    productProduceReloadView = view;
    view.setOnClickListener(new ProduceReloadClickListener(this,target));
    target.productTypeBar = Utils.findRequiredViewAsType(source, R.id.product_type_progress, "field 'productTypeBar'", HMLoadingAnimView.class);
    view = Utils.findRequiredView(source, R.id.product_type_reload, "field 'productTypeReload' and method 'onProduceTypeReload'");
    target.productTypeReload = Utils.castView(view, R.id.product_type_reload, "field 'productTypeReload'", TextView.class);
    productTypeReloadView = view;
    view.setOnClickListener(new ProduceTypeReloadClickListener(this,target));
    target.firmwareBar = Utils.findRequiredViewAsType(source, R.id.firmware_version_progress, "field 'firmwareBar'", HMLoadingAnimView.class);
    view = Utils.findRequiredView(source, R.id.firmware_reload, "field 'firmwareReload' and method 'onFirmwareReload'");
    target.firmwareReload = Utils.castView(view, R.id.firmware_reload, "field 'firmwareReload'", TextView.class);
    firmwareReloadView = view;
    view.setOnClickListener(new FirmwareReloadClickListener(this,target));
    target.SnProduct = Utils.findRequiredViewAsType(source, R.id.velravik_setting_iot_product_sn_rl, "field 'SnProduct'", RelativeLayout.class);
    // The back view has no field in the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind.
    target.ownerTv = null;
    target.deviceIdTv = null;
    target.SnTv = null;
    target.producerTv = null;
    target.productTypeTv = null;
    target.titleTv = null;
    target.tvFirmwareVersion = null;
    target.tvMac = null;
    target.tvSDKVersion = null;
    target.productProduceBar = null;
    target.productProduceReload = null;
    target.productTypeBar = null;
    target.productTypeReload = null;
    target.firmwareBar = null;
    target.firmwareReload = null;
    target.SnProduct = null;

    // Removing listeners drops the views' references to the activity through them.
    productProduceReloadView.setOnClickListener(null);
    productProduceReloadView = null;
    productTypeReloadView.setOnClickListener(null);
    productTypeReloadView = null;
    firmwareReloadView.setOnClickListener(null);
    firmwareReloadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
