package com.garviza.video.plugin.specialvideo;

import android.content.res.Configuration;
import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

/**
 * Dialog listener for SpecialVideoFragment. OK opens settings. Any other button, while the
 * fragment is in landscape, restores the activity's full-screen UI. Any button dismisses the
 * dialog.
 */
class FragmentExitDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    FragmentExitDialogListener(SpecialVideoFragment target) {
        this.fragment = target;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            fragment.openSetting();
        } else if (fragment.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The cast requires the fragment to be attached to a SpecialVideoActivity when a
            // button is pressed.
            SpecialVideoActivity activity1 = (SpecialVideoActivity) fragment.getActivity();
            activity1.setFullScreenUi();
        }
        commonDialog.dismiss();
    }
}
