/*
 * Fills a FooterViewHolder's two view fields from its item view and nulls them on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name.
 */
package com.zendanor.video.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class WarningMessageRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private WarningMessageRecyclerViewAdapter.FooterViewHolder target;

  @UiThread
  public WarningMessageRecyclerViewAdapter$FooterViewHolder_ViewBinding(
      WarningMessageRecyclerViewAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_footer_load_more, "field 'tvLoadMore'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.footer_load_more, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningMessageRecyclerViewAdapter.FooterViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadMore = null;
    target.root = null;
  }
}
