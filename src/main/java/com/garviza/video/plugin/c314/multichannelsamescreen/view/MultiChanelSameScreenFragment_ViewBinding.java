/*
 * Binds the fragment's recycler view and hint text from an inflated view, and clears them again in
 * unbind. Each lookup fails fast if its id is missing or the view has the wrong type.
 */
package com.garviza.video.plugin.c314.multichannelsamescreen.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MultiChanelSameScreenFragment_ViewBinding implements Unbinder {
  private MultiChanelSameScreenFragment target;

  @UiThread
  public MultiChanelSameScreenFragment_ViewBinding(MultiChanelSameScreenFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiChanelSameScreenFragment target = this.target;
    // A second unbind throws because the first call nulls target, so bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvHint = null;
  }
}
