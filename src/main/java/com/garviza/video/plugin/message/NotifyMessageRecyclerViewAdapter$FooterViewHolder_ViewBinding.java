/*
 * Connects FooterViewHolder's load-more text and root layout to views in its row, and clears them
 * again on unbind. ButterKnife.bind in the holder finds this class by the holder's class name with
 * _ViewBinding appended.
 */
package com.garviza.video.plugin.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class NotifyMessageRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private NotifyMessageRecyclerViewAdapter.FooterViewHolder target;

  @UiThread
  public NotifyMessageRecyclerViewAdapter$FooterViewHolder_ViewBinding(
      NotifyMessageRecyclerViewAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView; the quoted field name appears in that
    // error.
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_footer_load_more, "field 'tvLoadMore'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.footer_load_more, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageRecyclerViewAdapter.FooterViewHolder target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadMore = null;
    target.root = null;
  }
}
