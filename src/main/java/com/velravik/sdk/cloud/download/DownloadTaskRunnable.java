/*
 * Background task that runs one download pass on the owning helper, or releases the helper's
 * resources instead when the shared static flag is set.
 */
package com.velravik.sdk.cloud.download;

import android.os.Process;

//下载任务
class DownloadTaskRunnable implements Runnable {
    final CloudRecordDownloadHelper owner;
    DownloadTaskRunnable(CloudRecordDownloadHelper owner){
        this.owner = owner;
    }

    //当前线程以后台优先级运行
    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        //执行下载方法
        if (CloudRecordDownloadHelper.sGlobalFlag) {
            // The flag is read once at the start; when it is set, runDownload is skipped entirely.
            owner.releaseResources();
            return;
        }
        owner.runDownload();
    }
}
