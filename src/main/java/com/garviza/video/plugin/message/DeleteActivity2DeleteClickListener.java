/*
 * Sends a debounced click, with its view, to MessageDeleteActivity2.onClick. The activity's shared
 * handler gets the view, and the base class discards rapid duplicate clicks.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteActivity2DeleteClickListener extends DebouncingOnClickListener {
  final MessageDeleteActivity2_ViewBinding binding;
  final MessageDeleteActivity2 activity;

  DeleteActivity2DeleteClickListener(MessageDeleteActivity2_ViewBinding binding,
      MessageDeleteActivity2 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
