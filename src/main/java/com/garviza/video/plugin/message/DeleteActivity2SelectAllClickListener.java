/*
 * Forwards a debounced click and its view to MessageDeleteActivity2.onClick, the same entry point
 * its sibling listeners use. Quick duplicate clicks are filtered by the base class.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteActivity2SelectAllClickListener extends DebouncingOnClickListener {
  final MessageDeleteActivity2_ViewBinding binding;
  final MessageDeleteActivity2 activity;

  DeleteActivity2SelectAllClickListener(MessageDeleteActivity2_ViewBinding binding,
      MessageDeleteActivity2 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
