/*
 * Reacts to a date picked in the calendar. It scrolls the controller's date list to that item,
 * then passes the item to the player's event callback.
 */
package com.garviza.video.plugin.camera.player.view;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.calendar.ui.DateItem;
import com.zendanor.video.calendar.ui.OnDateSelectListener;

class DateSelectListener implements OnDateSelectListener {

    final PlayerControllerView controllerView;

    DateSelectListener(PlayerControllerView controllerView) {
        this.controllerView = controllerView;
    }

    @Override
    public void onDateSelected(DateItem dateItem) {
        LogUtil.d("PlayerControllerView", "onDateSelected, date: " + dateItem.toString());
        // The scroll target is the item's index in dateItems, so that list must follow the
        // recycler view's item order.
        controllerView.mSelectDateRecyclerView.scrollToPosition(controllerView.dateItems.indexOf(dateItem));
        // The callback receives the selected DateItem unchanged.
        controllerView.eventCallback.onDeviceEvent(dateItem);
    }
}
