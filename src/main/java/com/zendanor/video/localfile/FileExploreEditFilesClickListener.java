/*
 * Sends every click that passes Butter Knife's debouncing on to FileExplore.onClick with the
 * clicked view. Rapid repeats never reach doClick.
 */
package com.zendanor.video.localfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FileExploreEditFilesClickListener extends DebouncingOnClickListener {
    final FileExplore_ViewBinding binding;
    final FileExplore fileExplore;

    FileExploreEditFilesClickListener(FileExplore_ViewBinding binding, FileExplore fileExplore) {
        this.binding = binding;
        this.fileExplore = fileExplore;
    }

    @Override
    public void doClick(View view) {
        fileExplore.onClick(view);
    }
}
