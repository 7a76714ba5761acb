/*
 * Passes each debounced click to FileExplore.onClick along with the view.
 * DebouncingOnClickListener filters out quick repeated taps first.
 */
package com.zendanor.video.localfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FileExploreDeleteClickListener extends DebouncingOnClickListener {
    final FileExplore_ViewBinding binding;
    final FileExplore fileExplore;

    FileExploreDeleteClickListener(FileExplore_ViewBinding binding, FileExplore fileExplore) {
        this.binding = binding;
        this.fileExplore = fileExplore;
    }

    @Override
    public void doClick(View view) {
        fileExplore.onClick(view);
    }
}
