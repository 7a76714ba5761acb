/*
 * When the long date picker dialog is dismissed, this releases the fragment's picker and clears
 * the field, so the fragment keeps no reference to the released picker.
 */
package com.garviza.video.plugin.specialvideo;

import android.content.DialogInterface;

class LongDatePickerDismissListener implements android.content.DialogInterface.OnDismissListener {
    final SpecialVideoFragment2 fragment;

    LongDatePickerDismissListener(SpecialVideoFragment2 specialvideofragment2) {
        fragment = specialvideofragment2;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        fragment.longDatePicker.release();
        fragment.longDatePicker = null;
    }
}
