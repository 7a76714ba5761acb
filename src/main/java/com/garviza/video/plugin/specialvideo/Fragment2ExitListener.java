package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

/**
 * Dialog listener for SpecialVideoFragment2. OK sets the player to landscape and, while the pane
 * container is visible, runs the fragment's tip click handler. Any button dismisses the dialog.
 */
class Fragment2ExitListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;

    Fragment2ExitListener(SpecialVideoFragment2 target) {
        this.fragment = target;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View loginView, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            // The presenter may be null, so that call is skipped when it is. The pane check still
            // runs either way.
            if (fragment.playerPresenter != null) {
                fragment.playerPresenter.setLandscape(true);
            }
            // The tip handler runs only while the pane container is on screen; a hidden or gone
            // pane is left as it is.
            if (fragment.mPaneContainerView.getVisibility() == View.VISIBLE) {
                fragment.onPspTipClick();
            }
        }
        commonDialog.dismiss();
    }
}
