/*
 * Connects SpecialVideoFourFragment's annotated view fields and click handlers to the inflated
 * layout, and disconnects them later. The constructor looks up each view by id and assigns it to
 * the fragment field; for five views it also installs a debouncing listener that calls the
 * matching handler. unbind clears the fields, removes those listeners and then lets the base
 * binding clear its own.
 */
package com.garviza.video.plugin.c314.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.zendanor.video.device.videotype.BaseVideoFragment_ViewBinding;

public class SpecialVideoFourFragment_ViewBinding extends BaseVideoFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind is detected and throws.
   */
  private SpecialVideoFourFragment target;

  /**
   * Clickable views are kept here only so unbind can remove the listeners set on them.
   */
  private View openListView;

  private View closeListView;

  private View mobilePlayView;

  private View autoUseMobileView;

  private View backView;

  @UiThread
  public SpecialVideoFourFragment_ViewBinding(SpecialVideoFourFragment target, View source) {
    // The base binding handles the fields BaseVideoFragment declares before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id isn't found in source or has the wrong type, and the
    // quoted text names the field for that message.
    target.fragmentRl = Utils.findRequiredViewAsType(source, R.id.fragment_special_video_rl, "field 'fragmentRl'", RelativeLayout.class);
    target.tvLandTitle = Utils.findRequiredViewAsType(source, R.id.tv_land_title, "field 'tvLandTitle'", TextView.class);
    target.LSTrafficTv = Utils.findRequiredViewAsType(source, R.id.traffic_tv_land, "field 'LSTrafficTv'", TextView.class);
    // A view that also carries a click handler is found once, cast for the field, then kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_open_list, "field 'OpenDeviceList' and method 'onClickOpenDeviceList'");
    target.OpenDeviceList = Utils.castView(view, R.id.btn_open_list, "field 'OpenDeviceList'", ImageView.class);
    openListView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous tap has
    // been handled, so a double tap doesn't run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenDeviceList();
      }
    });
    target.DeviceListLayout = Utils.findRequiredViewAsType(source, R.id.device_list_layout, "field 'DeviceListLayout'", RelativeLayout.class);
    target.DeviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'DeviceListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_list, "field 'closeIv' and method 'onClickCloseDeviceList'");
    target.closeIv = Utils.castView(view, R.id.btn_close_list, "field 'closeIv'", ImageView.class);
    closeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseDeviceList();
      }
    });
    target.layout_mobile_play_control = Utils.findRequiredViewAsType(source, R.id.layout_mobile_play_control, "field 'layout_mobile_play_control'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mobile_play_rl, "field 'mobile_play_rl' and method 'onClickPlaybyMobile'");
    target.mobile_play_rl = Utils.castView(view, R.id.mobile_play_rl, "field 'mobile_play_rl'", RelativeLayout.class);
    mobilePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlaybyMobile();
      }
    });
    target.iv_item_auto = Utils.findRequiredViewAsType(source, R.id.iv_item_auto, "field 'iv_item_auto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_item_auto_rl, "field 'iv_item_auto_rl' and method 'onClickAotuUseMobile'");
    target.iv_item_auto_rl = Utils.castView(view, R.id.iv_item_auto_rl, "field 'iv_item_auto_rl'", RelativeLayout.class);
    autoUseMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAotuUseMobile();
      }
    });
    // The back button has no field, so only its listener is stored.
    view = Utils.findRequiredView(source, R.id.btn_land_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialVideoFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the views after unbind.
    target.fragmentRl = null;
    target.tvLandTitle = null;
    target.LSTrafficTv = null;
    target.OpenDeviceList = null;
    target.DeviceListLayout = null;
    target.DeviceListRecyclerView = null;
    target.closeIv = null;
    target.layout_mobile_play_control = null;
    target.mobile_play_rl = null;
    target.iv_item_auto = null;
    target.iv_item_auto_rl = null;

    // The listeners are removed so the views no longer reach the fragment through the anonymous
    // classes.
    openListView.setOnClickListener(null);
    openListView = null;
    closeListView.setOnClickListener(null);
    closeListView = null;
    mobilePlayView.setOnClickListener(null);
    mobilePlayView = null;
    autoUseMobileView.setOnClickListener(null);
    autoUseMobileView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base class is unbound last, the reverse of the constructor order.
    super.unbind();
  }
}
