/*
 * Receives the days that have recordings and then shows the short date picker, whether loading
 * succeeded or failed. A null or empty result keeps the fragment's previous dateList.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.c314.cloudsd.presenter.RecordDaysView;

import java.util.List;

class RecordDaysCallback implements RecordDaysView {
    final SpecialVideoFragment2 fragment;

    RecordDaysCallback(SpecialVideoFragment2 specialvideofragment2) {
        fragment = specialvideofragment2;
    }

    @Override
    public void onRecordDaysLoaded(List<String> list) {
        if (list != null && !list.isEmpty()) {
            fragment.dateList = list;
        }

        fragment.showShortDatePicker();
    }

    @Override
    public void onRecordDaysError(Throwable throwable) {
        fragment.showShortDatePicker();
    }
}
