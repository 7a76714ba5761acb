/*
 * Forwards each click to FileExplore.onClick with its view, after DebouncingOnClickListener has
 * dropped clicks that arrive too close together.
 */
package com.zendanor.video.localfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FileExploreSelectAllClickListener extends DebouncingOnClickListener {
    final FileExplore_ViewBinding binding;
    final FileExplore fileExplore;

    FileExploreSelectAllClickListener(FileExplore_ViewBinding binding, FileExplore fileExplore) {
        this.binding = binding;
        this.fileExplore = fileExplore;
    }

    @Override
    public void doClick(View view) {
        fileExplore.onClick(view);
    }
}
