/*
 * Passes a date string picked in the short date picker to the fragment with flag false; picking an
 * illegal date is ignored.
 */
package com.garviza.video.plugin.specialvideo;

import com.app.haique.calender.DatePickerDialog;

class ShortDateSelectListener implements DatePickerDialog.IDateSelectListener {
    final SpecialVideoFragment2 fragment;

    ShortDateSelectListener(SpecialVideoFragment2 specialvideofragment2) {
        fragment = specialvideofragment2;
    }

    @Override
    public void onSelectIllegalDate() {
    }

    @Override
    public void onDateSelect(String s) {
        fragment.applyDateString(s, false);
    }
}
