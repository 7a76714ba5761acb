/*
 * Runs AsyncImageTasks on one shared pool after first checking the disk cache. On a cache hit the
 * pool is skipped and MSG_CACHED goes straight to the task's handler. On a miss the error image is
 * shown, and the task is submitted unless a task with the same id is still waiting in the queue.
 * The executor, queue and instance are static, and shutdown() clears the instance, so the next
 * getInstance() builds a fresh pool.
 */
package com.garviza.video.plugin.image;

import android.os.Message;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.util.CacheDirs;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue {
    private static final String TAG = "TaskQueue";
    private static TaskQueue instance = null;
    // 线程池的默认线程数
    private static final int CORE_POOL_SIZE = 2;
    // 线程数量的最大值
    private static final int MAX_POOL_SIZE = 3;
    // 保持时间
    private static final long KEEP_ALIVE_TIME = 10;
    // 存活时间的单位
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    // 阻塞队列缓冲的任务数
    private static final int QUEUE_CAPACITY = 20;
    // 线程池
    private static ThreadPoolExecutor executor;
    // 阻塞队列
    private static BlockingQueue<Runnable> queue = null;
    // 线程池满时的拒绝策略
    private static RejectedExecutionHandler rejectionHandler = new ThreadPoolExecutor.DiscardOldestPolicy();
    /***
     * 通过单例获取任务队列
     * @return TaskQueue对象
     */
    public static TaskQueue getInstance() {
        // No synchronization: two threads calling this at once can each build a pool, and the
        // later one replaces the static executor and queue.
        if (instance == null) {
            instance = new TaskQueue();
        }
        return instance;
    }
    /**
     * 初始化线程池及任务队列
     */
    private TaskQueue() {
        queue = new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY);
        // Threads beyond the two core ones start only after the 20-slot queue is full. With three
        // threads busy and the queue full, DiscardOldestPolicy drops the head of the queue and
        // retries the new task.
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_UNIT, queue, rejectionHandler);
    }
    /**
     * 判断本次请求是否已经缓存过，如果缓存了就不必再次放到队列里
     */
    private boolean hasCachedFile(AsyncImageTask task) {
        String url = task.getImageUrl();
        // Must match the path AsyncImageTask derives from the same URL, including the ".tmp"
        // suffix.
        String path = CacheDirs.getTempCacheDir(url.substring(0, url.indexOf("."))).getAbsolutePath() + url.substring(url.lastIndexOf("/")) + ".tmp";
        File imageFile = new File(path);
        if (imageFile.exists()) {
            if (imageFile.isFile()) {
                //更新文件的最后修改时间
                imageFile.setLastModified(System.currentTimeMillis());
                return true;
            } else {
                //不是文件就删除
                imageFile.delete();
            }
        }
        return false;
    }
    /***
     * 往任务队列存放任务
     * @param task 任务对象
     */
    public void enqueue(AsyncImageTask task) {
        boolean hasCached = hasCachedFile(task);
        boolean isExsits = false;
        if (!hasCached) {
            int j = 0;
            // Only waiting tasks are in the queue, so a task whose duplicate is already running is
            // still submitted. The cast assumes only AsyncImageTasks are ever submitted.
            for (Runnable queued : queue) {
                AsyncImageTask existsTask = (AsyncImageTask) queued;
                if (task.getTaskId().equals(existsTask.getTaskId())) {
                    isExsits = true;
                    LogUtil.d(TAG, "the task id is:" + existsTask.getTaskId());
                    break;
                }
                j++;
            }
            if (!isExsits) {
                // The error image is shown before the fetch begins, and again when a duplicate is
                // found; this needs a non-null view whenever errorResId is set.
                if (task.getErrorResId() != -1) {
                    if (!task.isBackground()) {
                        task.getImageView().setImageResource(task.getErrorResId());
                    } else {
                        task.getImageView().setBackgroundResource(task.getErrorResId());
                    }
                }
                executor.execute(task);
            } else {//依旧设为背景
                if (task.getErrorResId() != -1) {
                    if (!task.isBackground()) {
                        task.getImageView().setImageResource(task.getErrorResId());
                    } else {
                        task.getImageView().setBackgroundResource(task.getErrorResId());
                    }
                }
            }
        } else {//如果之前能找到url的对应缓存文件，就直接显示
            String url = task.getImageUrl();
            String path = CacheDirs.getTempCacheDir(url.substring(0, url.indexOf("."))).getAbsolutePath() + url.substring(url.lastIndexOf("/")) + ".tmp";
            // Built without a target; sendMessage sets the handler, so display happens on the
            // handler's thread, not the caller's.
            Message msg = new Message();
            msg.what = AsyncImageTask.MSG_CACHED;
            msg.obj = path;
            task.getHandler().sendMessage(msg);//直接显示就好了
        }
    }
    public void shutdown() {
        // Tasks already submitted still run, but no new ones are accepted; queue is nulled, so
        // enqueue must not be called before getInstance() rebuilds the pool.
        executor.shutdown();
        instance = null;
        queue = null;
    }
}
