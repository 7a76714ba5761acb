/*
 * Receives the scan result. An empty map shows the empty view. Otherwise a new FileAdapter is
 * built from the map and stored on the explorer before the list is shown. Completion logs and
 * calls onScanFinished. Errors are only logged, and by the Rx contract onCompleted does not follow
 * onError.
 */
package com.zendanor.video.localfile;

import com.velravik.sdk.utils.LogUtil;
import com.velravik.ui.Media;

import rx.Subscriber;

import java.util.List;
import java.util.TreeMap;

class FileScanSubscriber extends Subscriber<TreeMap<String, List<Media>>> {

    final FileExplore fileExplore;

    FileScanSubscriber(FileExplore fileExplore) {
        this.fileExplore = fileExplore;
    }

    @Override
    public void onCompleted() {
        LogUtil.e("FileExplore", "scanFiles onCompleted : ");
        fileExplore.onScanFinished();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("FileExplore", "scanFiles Throwable : " + e.getMessage());
    }

    @Override
    public void onNext(TreeMap<String, List<Media>> fileListMap) {
        if (fileListMap.keySet().isEmpty()) {
            fileExplore.showEmptyView();
        } else {
            // The adapter is assigned before showFileList is called.
            fileExplore.adapter = fileExplore.new FileAdapter(fileListMap);
            fileExplore.showFileList();
        }
    }
}
