/*
 * Binds MessageNotifyActivity's title bar from a root view: the title text, the back icon and the
 * right-hand edit text. The back icon and the edit text get click listeners, and unbind clears
 * those listeners and the three fields once.
 */
package com.garviza.video.plugin.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class MessageNotifyActivity_ViewBinding implements Unbinder {
  private MessageNotifyActivity target;

  private View viewBack;

  private View viewEdit;

  @UiThread
  public MessageNotifyActivity_ViewBinding(MessageNotifyActivity target) {
    // Uses the window's decor view as the search root, so the title bar is found wherever it sits
    // in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotifyActivity_ViewBinding(final MessageNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    // The back icon is both a field and a click source, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'msgBack' and method 'onClickBack'");
    target.msgBack = Utils.castView(view, R.id.img_titlebar_left, "field 'msgBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new NotifyActivityBackClickListener(this,target));
    // The edit text is handled the same way; its listener is tied to onClickEdit according to the
    // description string.
    view = Utils.findRequiredView(source, R.id.txt_title_right, "field 'msgEditTxt' and method 'onClickEdit'");
    target.msgEditTxt = Utils.castView(view, R.id.txt_title_right, "field 'msgEditTxt'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new EditClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity target = this.target;
    // The state check and the nulling of target make a second unbind throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTitle = null;
    target.msgBack = null;
    target.msgEditTxt = null;

    // Detaching the listeners lets the views drop their references to the binding and the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
