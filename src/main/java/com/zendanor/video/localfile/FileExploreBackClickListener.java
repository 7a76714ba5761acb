/*
 * Sends each click to FileExplore.onClick with the clicked view. The Butter Knife base class drops
 * rapid repeat clicks before doClick runs.
 */
package com.zendanor.video.localfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FileExploreBackClickListener extends DebouncingOnClickListener {
    final FileExplore_ViewBinding binding;
    final FileExplore fileExplore;

    FileExploreBackClickListener(FileExplore_ViewBinding binding, FileExplore fileExplore) {
        this.binding = binding;
        this.fileExplore = fileExplore;
    }

    @Override
    public void doClick(View view) {
        fileExplore.onClick(view);
    }
}
