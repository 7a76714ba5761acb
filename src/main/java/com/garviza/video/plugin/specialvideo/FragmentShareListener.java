package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

/**
 * Dialog listener for SpecialVideoFragment. OK starts SpecialVideoFourActivity from the fragment's
 * activity field. Any button dismisses the dialog.
 */
class FragmentShareListener implements CommonDialog.Listener {
    final SpecialVideoFragment fragment;

    FragmentShareListener(SpecialVideoFragment target) {
        this.fragment = target;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            // Uses the fragment's own activity field, not getActivity.
            SpecialVideoFourActivity.start(fragment.activity);
        }
        commonDialog.dismiss();
    }
}
