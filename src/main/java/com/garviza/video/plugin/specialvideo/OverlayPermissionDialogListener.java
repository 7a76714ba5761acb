package com.garviza.video.plugin.specialvideo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.dialog.CommonDialog2;
import com.zendanor.video.util.ToastUtil;

class OverlayPermissionDialogListener implements CommonDialog2.ButtonListener {
    final SpecialVideoFragment fragment;

    OverlayPermissionDialogListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog2 commonDialog2, View view, CommonDialog2.DialogButton dialogButton) {
        if (dialogButton == CommonDialog2.DialogButton.OK) {
            try {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                intent.setData(Uri.parse("package:" + VelravikApplication.getInstance().getPackageName()));
                this.fragment.getActivity().startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showShortResource(this.fragment.getContext(), R.string.smarthome_pip_permission_jump_fail);
                e.printStackTrace();
            }
        }
        commonDialog2.dismiss();
    }
}
