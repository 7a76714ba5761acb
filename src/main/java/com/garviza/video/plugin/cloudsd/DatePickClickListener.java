package com.garviza.video.plugin.cloudsd;

import android.view.View;

/**
 * The calendar button beside the date strip: opens the date picker.
 */
class DatePickClickListener implements View.OnClickListener {
    final SpecialCloudAndSDFragment1 fragment;

    DatePickClickListener(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDatePicker(v.getContext());
    }
}
