/*
 * ButterKnife binding for MultiChanelSameScreenDialog: it looks up the two buttons and the
 * RecyclerView in a source view, stores them in the dialog's fields, and routes button clicks to
 * onClickCancel and onClickOk through debouncing listeners. unbind reverses all of this and may
 * run only once.
 */
package com.garviza.video.plugin.c314.multichannelsamescreen.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MultiChanelSameScreenDialog_ViewBinding implements Unbinder {
  private MultiChanelSameScreenDialog target;

  private View cancelView;
  private View okView;

  @UiThread
  public MultiChanelSameScreenDialog_ViewBinding(MultiChanelSameScreenDialog target) {
    // Without an explicit source view, the lookups go through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiChanelSameScreenDialog_ViewBinding(final MultiChanelSameScreenDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // the source view.
    view = Utils.findRequiredView(source, R.id.velravik_info_dialog_cancel_btn, "field 'mCancel' and method 'onClickCancel'");
    target.mCancel = Utils.castView(view, R.id.velravik_info_dialog_cancel_btn, "field 'mCancel'", TextView.class);
    // The view is kept so that unbind can detach its listener.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.velravik_info_dialog_ok_btn, "field 'mOk' and method 'onClickOk'");
    target.mOk = Utils.castView(view, R.id.velravik_info_dialog_ok_btn, "field 'mOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiChanelSameScreenDialog target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.mOk = null;
    target.mRecyclerView = null;

    // Listeners are detached because each holds a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
