/*
 * Resets the title bar's drop-down state whenever its popup closes: it clears the showing flag,
 * restores the down arrow, and reports false to the status listener if one is set.
 */
package com.velravik.cloud.ui.widget;

import android.widget.PopupWindow;

class DropDownDismissListener implements PopupWindow.OnDismissListener {
    final VelravikCloudTitleBar titleBar;

    DropDownDismissListener(VelravikCloudTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onDismiss() {
        titleBar.dropDownShowing = false;
        titleBar.setArrowImageRes(false);

        if (titleBar.dropDownStatusListener != null) {
            titleBar.dropDownStatusListener.onDropDownStatusChanged(false);
        }
    }

}
