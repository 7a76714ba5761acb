package com.garviza.video.plugin.cloudsd;

import android.widget.PopupWindow;

/**
 * Rows of the speed popup, from the top: 1x, 4x, 8x and 16x, each handled as its speed button.
 */
class SpeedSelectListener implements com.garviza.video.plugin.widget.VideoQualityPopupWindow.OnQualitySelectedListener {
    final SpecialCloudAndSDFragment1 fragment;

    SpeedSelectListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQualitySelected(PopupWindow pw, int quality) {
        switch (quality) {
            case 0:
                fragment.onClcikSmooth();
                break;
            case 1:
                fragment.onClcikStandard();
                break;
            case 2:
                fragment.onClickHD();
                break;
            case 3:
                fragment.onClickSuperQuality();
                break;
            default:
                break;
        }
        pw.dismiss();
    }
}
