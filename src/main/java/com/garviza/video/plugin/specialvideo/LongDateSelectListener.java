/*
 * Passes a date string picked in the long date picker to the fragment with flag true; picking an
 * illegal date is ignored.
 */
package com.garviza.video.plugin.specialvideo;

import com.app.haique.calender.DatePickerDialog;

class LongDateSelectListener implements DatePickerDialog.IDateSelectListener {
    final SpecialVideoFragment2 fragment;

    LongDateSelectListener(SpecialVideoFragment2 specialvideofragment2) {
        fragment = specialvideofragment2;
    }

    @Override
    public void onSelectIllegalDate() {
    }

    @Override
    public void onDateSelect(String s) {
        fragment.applyDateString(s, true);
    }
}
