/*
 * Handles a tap on one position row and makes it the only checked one.
 */
package com.zendanor.video.dialog;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final PositionDialog.PositionAdapter adapter;
    final int position;

    PositionClickListener(PositionDialog.PositionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Written before the early return, so a tap on the checked row still records it; otherwise
        // [false,true,false] becomes [true,false,false] for row 0.
        adapter.dialog.selectedPosition = adapter.items[position];
        if (adapter.checked[position]) {
            return;
        }

        for (int i=0; i<adapter.checked.length; ++i) {
            adapter.checked[i] = false;
        }

        adapter.checked[position] = true;
        adapter.notifyDataSetChanged();
    }
}
