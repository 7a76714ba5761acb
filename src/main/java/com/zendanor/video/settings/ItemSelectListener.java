/*
 * Callback reporting which item was chosen: its view, name and position.
 */
package com.zendanor.video.settings;

import android.view.View;

public interface ItemSelectListener {
    void onItemChosen(View view, String itemName,int position);
}
