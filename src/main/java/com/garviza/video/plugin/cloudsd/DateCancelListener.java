package com.garviza.video.plugin.cloudsd;

import android.content.DialogInterface;

/**
 * Negative button of the date picker: closes it and keeps the day already chosen.
 */
class DateCancelListener implements DialogInterface.OnClickListener {
    final SpecialCloudAndSDFragment1 fragment;

    DateCancelListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
