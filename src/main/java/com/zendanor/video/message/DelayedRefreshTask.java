/*
 * Runnable that dismisses an error dialog and reloads the warning list. It sets loadType to
 * SET_DATA before asking the presenter, then redraws the adapter when one exists.
 */
package com.zendanor.video.message;

import com.zendanor.video.dialog.ErrorDialog;
import com.zendanor.video.message.model.LoadAction;

class DelayedRefreshTask implements Runnable {
  final WarningMessageFragment fragment;

  final ErrorDialog errorDialog;

  DelayedRefreshTask(WarningMessageFragment fragment, ErrorDialog errorDialog) {
    this.fragment = fragment;
    this.errorDialog = errorDialog;
  }

  @Override
  public void run() {
    errorDialog.dismiss();
    fragment.loadType = LoadAction.SET_DATA;
    // Start is 0 and end is now plus 600,000 ms (10 minutes), with 30 passed as the last argument.
    fragment.messagePresenter.loadLegacyMessage(fragment.deviceId, 0, System.currentTimeMillis() + 10 * 60 * 1000, 30);
    if (fragment.adapter != null) {
      fragment.adapter.notifyDataSetChanged();
    }
  }
}
