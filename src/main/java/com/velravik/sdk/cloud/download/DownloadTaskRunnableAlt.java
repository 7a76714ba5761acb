/*
 * Same steps as DownloadTaskRunnable: lowers the thread to background priority, then either
 * releases the helper's resources when the static flag is set or runs one download pass.
 */
package com.velravik.sdk.cloud.download;

import android.os.Process;

class DownloadTaskRunnableAlt implements Runnable {
    final CloudRecordDownloadHelper owner;
    DownloadTaskRunnableAlt(CloudRecordDownloadHelper owner){
        this.owner = owner;
    }
    //当前线程以后台优先级运行
    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        if (CloudRecordDownloadHelper.sGlobalFlag) {
            owner.releaseResources();
            return;
        }
        owner.runDownload();
    }
}
