/*
 * Click handler for a row's delete icon. It asks the adapter to confirm deleting the row at the
 * position captured when that row was bound.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

/**
 * for safeguard plan list
 */
class SafeguardDeleteClickListener implements View.OnClickListener {

    final SafeguardPlanAdapter adapter;
    final int position;

    SafeguardDeleteClickListener(SafeguardPlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.confirmDelete(position);
    }
}
