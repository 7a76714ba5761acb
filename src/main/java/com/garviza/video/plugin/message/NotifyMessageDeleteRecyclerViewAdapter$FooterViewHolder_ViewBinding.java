/*
 * Binds the load-more text and the root layout of a footer holder from a view tree, and clears
 * both fields again on unbind.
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

public class NotifyMessageDeleteRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private NotifyMessageDeleteRecyclerViewAdapter.FooterViewHolder target;

  @UiThread
  public NotifyMessageDeleteRecyclerViewAdapter$FooterViewHolder_ViewBinding(NotifyMessageDeleteRecyclerViewAdapter.FooterViewHolder target, View source) {
    // The target is kept only so unbind can null its fields; once it is null, the bindings count
    // as cleared.
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type, and
    // names the quoted field in the message.
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_footer_load_more, "field 'tvLoadMore'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.footer_load_more, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageDeleteRecyclerViewAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadMore = null;
    target.root = null;
  }
}
