/*
 * On dialog dismiss, finishes the warn-record fragment's activity; the null check skips this once
 * the fragment is detached.
 */
package com.zendanor.video.device.videotype;

import android.content.DialogInterface;

class DismissExitListener implements DialogInterface.OnDismissListener {
  final WarnRecordFragment fragment;

  DismissExitListener(WarnRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    if (fragment.getActivity() != null) {
      fragment.getActivity().finish();
    }
  }
}
