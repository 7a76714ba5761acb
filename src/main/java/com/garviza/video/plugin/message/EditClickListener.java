/*
 * Debounced click handler that forwards to the activity's onClickEdit. The base class ignores
 * further clicks that arrive in quick succession.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickListener extends DebouncingOnClickListener {
  final MessageNotifyActivity_ViewBinding binding;
  final MessageNotifyActivity activity;

  EditClickListener(MessageNotifyActivity_ViewBinding binding, MessageNotifyActivity activity) {
    this.binding = binding;
    this.activity = activity;

  }

  @Override public void doClick(View view) {
    activity.onClickEdit();
  }
}
