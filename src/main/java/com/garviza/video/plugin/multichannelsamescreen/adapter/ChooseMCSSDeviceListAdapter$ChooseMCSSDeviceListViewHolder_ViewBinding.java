/*
 * Fills the eight view fields of ChooseMCSSDeviceListAdapter.ChooseMCSSDeviceListViewHolder from
 * an item view. It fails with an exception naming the field when a required id is missing or has
 * the wrong view type. unbind nulls the same fields and marks the binding as cleared, so it works
 * exactly once; a second call throws IllegalStateException.
 */
package com.garviza.video.plugin.multichannelsamescreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.multichannelsamescreen.view.InterceptTouchEventRelativeLayout;
import com.velravik.player.SPlayer;

public class ChooseMCSSDeviceListAdapter$ChooseMCSSDeviceListViewHolder_ViewBinding implements Unbinder {
  private ChooseMCSSDeviceListAdapter.ChooseMCSSDeviceListViewHolder target;

  @UiThread
  public ChooseMCSSDeviceListAdapter$ChooseMCSSDeviceListViewHolder_ViewBinding(ChooseMCSSDeviceListAdapter.ChooseMCSSDeviceListViewHolder target,
      View source) {
    // Kept so unbind knows which holder to clear; a null value afterwards marks the binding as
    // spent.
    this.target = target;

    target.mCardView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mCardView'", CardView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mContentView'", InterceptTouchEventRelativeLayout.class);
    target.unauthorizedDeviceLayout = Utils.findRequiredViewAsType(source, R.id.unauthorized_device_layout, "field 'unauthorizedDeviceLayout'", LinearLayout.class);
    // mSPlayer is the surface that the adapter records per position and drives through a
    // VideoPresenter.
    target.mSPlayer = Utils.findRequiredViewAsType(source, R.id.splayer, "field 'mSPlayer'", SPlayer.class);
    target.mDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDeviceNameTv'", TextView.class);
    target.mRemoveImg = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'mRemoveImg'", ImageView.class);
    target.mNavigationBarImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_iv, "field 'mNavigationBarImg'", ImageView.class);
    // mAddDeviceLl is the only view that the add-device placeholder item shows.
    target.mAddDeviceLl = Utils.findRequiredViewAsType(source, R.id.add_device_ll, "field 'mAddDeviceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMCSSDeviceListAdapter.ChooseMCSSDeviceListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind call fail fast.
    this.target = null;

    target.mCardView = null;
    target.mContentView = null;
    target.unauthorizedDeviceLayout = null;
    target.mSPlayer = null;
    target.mDeviceNameTv = null;
    target.mRemoveImg = null;
    target.mNavigationBarImg = null;
    target.mAddDeviceLl = null;
  }
}
