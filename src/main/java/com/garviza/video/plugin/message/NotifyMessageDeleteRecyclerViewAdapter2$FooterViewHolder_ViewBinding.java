/*
 * Binds the footer holder's load-more text view and its enclosing layout from the inflated footer
 * view, and unbind releases them again; binding happens in the constructor, and unbind may succeed
 * only once.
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

public class NotifyMessageDeleteRecyclerViewAdapter2$FooterViewHolder_ViewBinding implements Unbinder {
  private NotifyMessageDeleteRecyclerViewAdapter2.FooterViewHolder target;

  @UiThread
  public NotifyMessageDeleteRecyclerViewAdapter2$FooterViewHolder_ViewBinding(NotifyMessageDeleteRecyclerViewAdapter2.FooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, naming the field in its message, if the layout
    // lacks the id or the view there is of another class.
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_footer_load_more, "field 'tvLoadMore'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.footer_load_more, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageDeleteRecyclerViewAdapter2.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any second unbind throw above instead of
    // running again.
    this.target = null;

    target.tvLoadMore = null;
    target.root = null;
  }
}
