/*
 * Handles the delete confirmation dialog for the file list. On OK it deletes the selected items,
 * shows a success toast, refreshes the list, and shows the empty view when this adapter's
 * selection is empty. The dialog is dismissed for every button.
 */
package com.zendanor.video.localfile;

import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.util.ToastUtil;

class DeleteConfirmListener implements CommonDialog.Listener {

    final FileExplore.FileAdapter adapter;

    DeleteConfirmListener(FileExplore.FileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType button) {
        if (button == CommonDialog.ButtonType.OK) {
            // Deletion goes through the activity's current adapter field, not through the adapter
            // passed to this listener.
            adapter.fileExplore.adapter.deleteSelected();
            ToastUtil.showShortResource(adapter.fileExplore.getApplicationContext(), R.string.delete_success);
            adapter.fileExplore.refreshList();
            if (adapter.selectedList.size() == 0) {
                adapter.fileExplore.showEmptyView();
            }
        }

        dialog.dismiss();
    }
}
