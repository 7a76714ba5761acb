/*
 * Glide fetcher for a push message's thumbnail. loadData wraps the message and Glide's callback in
 * a VideoThumbTask and hands it to the shared TaskExecutor, then returns at once. The task later
 * reports the stream or the failure to that callback. cancel reaches the same task through the
 * stored field.
 */
package com.zendanor.video.thumbnail;

import android.content.Context;

import com.garviza.foundation.logger.Log;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.bitmap.TaskExecutor;

import java.io.InputStream;

public class PushMsgFetcher implements DataFetcher<InputStream> {
    private static final String TAG = "PPFetcher";
    private final Context context;
    private final PushMsg msg;
    /**
     * Null until loadData runs, and replaced on each loadData call.
     */
    private VideoThumbTask task;

    public PushMsgFetcher(Context context, PushMsg msg) {
        this.context = context.getApplicationContext();
        this.msg = msg;
    }


    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        Log.d(TAG, "loadData id=" + msg.getDeviceId() + ":" + msg.getCreateTime());
        task = new VideoThumbTask(callback, msg);
        TaskExecutor.getInstance().execute(task);
    }

    @Override
    public void cleanup() {

    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void cancel() {
        Log.d(TAG, "cancel load id=" + msg.getDeviceId() + ":" + msg.getCreateTime());
        // Cancels through the executor first, then through the task itself, which flags its
        // producer and unsubscribes from its Rx chain.
        if (task != null) {
            TaskExecutor.getInstance().cancel(task);
            task.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

}
