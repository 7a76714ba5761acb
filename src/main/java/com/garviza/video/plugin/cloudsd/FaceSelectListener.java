/*
 * Confirmation handler for a date pick. OK selects the held date in the fragment's date adapter,
 * which it reaches through the holder.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.calendar.ui.DateItem;

class FaceSelectListener implements CommonDialog.Listener {
    final DatePickListener holder;
    final DateItem item;

    FaceSelectListener(DatePickListener holder, DateItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            this.holder.fragment.dateAdapter.selectDate(this.item);
        }
        // Dismissal runs for every button type, and for OK it runs after the selection.
        dialog.dismiss();
    }
}
