/*
 * Routes a debounced tap on the same-screen dialog's confirm control to its onClickOk handler,
 * passing the tapped view along. The binding reference is held but not read.
 */
package com.garviza.video.plugin.c314.multichannelsamescreen.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
  final MultiChanelSameScreenDialog_ViewBinding binding;

  final MultiChanelSameScreenDialog dialog;

  OkClickListener(MultiChanelSameScreenDialog_ViewBinding paramViewBinding, MultiChanelSameScreenDialog paramMultiChanelSameScreenDialog) {
    binding = paramViewBinding;
    dialog = paramMultiChanelSameScreenDialog;
  }

  @Override
  public void doClick(View paramView) {
    dialog.onClickOk(paramView);
  }
}
