/*
 * Wires NetInfoActivity to its layout in the ButterKnife binding style. The constructor looks up
 * each required view, stores it in the activity's field and, for every reload button and the back
 * image, attaches a debounced listener that calls the matching activity method. Clickable views
 * are also kept here so unbind can detach their listeners. unbind nulls the activity fields and
 * those views, and it may run only once.
 */
package com.garviza.video.plugin.c314.setting.net;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;

public class NetInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its null value is how a second unbind is detected.
   */
  private NetInfoActivity target;

  private View wifiReloadView;

  private View ipReloadView;

  private View wifiQualityReloadView;

  private View rssiReloadView;

  private View bssidReloadView;

  private View backView;

  @UiThread
  public NetInfoActivity_ViewBinding(NetInfoActivity target) {
    // Without an explicit root, the window's decor view is searched, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetInfoActivity_ViewBinding(final NetInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // or the view has another type, instead of leaving the field null.
    target.ipddressBar = Utils.findRequiredViewAsType(source, R.id.ip_progress, "field 'ipddressBar'", HMLoadingAnimView.class);
    // A single lookup serves both the field cast and the listener, and the description names both
    // so either failure is reported clearly.
    view = Utils.findRequiredView(source, R.id.ip_reload, "field 'ipddressReload' and method 'onClickIpReload'");
    target.ipddressReload = Utils.castView(view, R.id.ip_reload, "field 'ipddressReload'", TextView.class);
    // Kept so that unbind can detach this listener later.
    ipReloadView = view;
    view.setOnClickListener(new IpReloadClickListener(this, target));
    target.ipTv = Utils.findRequiredViewAsType(source, R.id.ip_tv, "field 'ipTv'", TextView.class);
    target.wifiBar = Utils.findRequiredViewAsType(source, R.id.wifi_name_progress, "field 'wifiBar'", HMLoadingAnimView.class);
    target.wifiTv = Utils.findRequiredViewAsType(source, R.id.wifi_name_tv, "field 'wifiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wifi_name_reload, "field 'wifiReload' and method 'onClickWifiReload'");
    target.wifiReload = Utils.castView(view, R.id.wifi_name_reload, "field 'wifiReload'", TextView.class);
    wifiReloadView = view;
    view.setOnClickListener(new WifiReloadClickListener(this, target));
    target.wifiQualityBar = Utils.findRequiredViewAsType(source, R.id.wifi_quality_progress, "field 'wifiQualityBar'", HMLoadingAnimView.class);
    target.wifiQualityTv = Utils.findRequiredViewAsType(source, R.id.wifi_quality_tv, "field 'wifiQualityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wifi_quality_reload, "field 'wifiQualityReload' and method 'onClickWifiQualityReload'");
    target.wifiQualityReload = Utils.castView(view, R.id.wifi_quality_reload, "field 'wifiQualityReload'", TextView.class);
    wifiQualityReloadView = view;
    view.setOnClickListener(new WifiQualityReloadClickListener(this, target));
    target.rssiBar = Utils.findRequiredViewAsType(source, R.id.rssi_progress, "field 'rssiBar'", HMLoadingAnimView.class);
    view = Utils.findRequiredView(source, R.id.rssi_reload, "field 'rssiReload' and method 'onClickRssiReload'");
    target.rssiReload = Utils.castView(view, R.id.rssi_reload, "field 'rssiReload'", TextView.class);
    rssiReloadView = view;
    view.setOnClickListener(new RssiReloadClickListener(this, target));
    target.rssiTv = Utils.findRequiredViewAsType(source, R.id.rssi_tv, "field 'rssiTv'", TextView.class);
    target.bssidBar = Utils.findRequiredViewAsType(source, R.id.bssid_progress, "field 'bssidBar'", HMLoadingAnimView.class);
    view = Utils.findRequiredView(source, R.id.bssid_reload, "field 'bssidReload' and method 'onClickBssidReload'");
    target.bssidReload = Utils.castView(view, R.id.bssid_reload, "field 'bssidReload'", TextView.class);
    bssidReloadView = view;
    view.setOnClickListener(new BssidReloadClickListener(this, target));
    target.bssidTv = Utils.findRequiredViewAsType(source, R.id.bssid_tv, "field 'bssidTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
    // The back image gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NetInfoActivity target = this.target;
    // A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the guard above instead of part way
    // through.
    this.target = null;

    target.ipddressBar = null;
    target.ipddressReload = null;
    target.ipTv = null;
    target.wifiBar = null;
    target.wifiTv = null;
    target.wifiReload = null;
    target.wifiQualityBar = null;
    target.wifiQualityTv = null;
    target.wifiQualityReload = null;
    target.rssiBar = null;
    target.rssiReload = null;
    target.rssiTv = null;
    target.bssidBar = null;
    target.bssidReload = null;
    target.bssidTv = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity held by these views.
    ipReloadView.setOnClickListener(null);
    ipReloadView = null;
    wifiReloadView.setOnClickListener(null);
    wifiReloadView = null;
    wifiQualityReloadView.setOnClickListener(null);
    wifiQualityReloadView = null;
    rssiReloadView.setOnClickListener(null);
    rssiReloadView = null;
    bssidReloadView.setOnClickListener(null);
    bssidReloadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
