/*
 * Loads one remote image into an ImageView through a per-URL disk cache file. run() executes on a
 * worker thread, fetches the image into the cache file when none exists, and posts the outcome to
 * AsyncImageTaskHandler, whose handleMessage decodes that file and applies it to the view. The
 * task id, by default the cache file path, is stored as the view's tag, so a view since bound to
 * another task ignores this result. TaskQueue can skip run() entirely and post MSG_CACHED to the
 * handler itself.
 */
package com.garviza.video.plugin.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.util.CacheDirs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AsyncImageTask implements Runnable {
    private final String TAG = "AsyncImageTask";
    /**
     * Values of Message.what sent to the handler; TaskQueue also posts MSG_CACHED directly when
     * the file already exists.
     */
    public static final int MSG_DOWNLOADED = 1;
    public static final int MSG_FAILED = 2;
    public static final int MSG_CACHED = 3;
    /**
     * -1 means no resource; showPlaceholder and TaskQueue both test for -1 before using these ids.
     */
    private int placeholderResId = -1;
    private int errorResId = -1;
    private ImageView imageView;
    private String imageUrl;
    private int priority = 1;
    /**
     * When true, run() sends no message and deletes the cache file instead, even on success or a
     * cache hit.
     */
    private boolean discardResult = false;
    private String taskId;
    /**
     * Chooses whether the image goes to the view's background or to its image content.
     */
    private boolean background = false;
    private AsyncImageTaskHandler handler = null;
    private Animation animation = null;
    private boolean scaleToFit = false;
    private Bitmap decodedBitmap;
    /**
     * 缓存文件后缀
     */
    private String tempSuffix = ".tmp";

    /**
     * A null task id makes the constructor derive the id from the cache file path.
     */
    public AsyncImageTask(ImageView imageView, String imageUrl) {
        this(null, imageView, imageUrl);
    }

    public int getPriority() {
        return priority;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isDiscardResult() {
        return discardResult;
    }

    public boolean isBackground() {
        return background;
    }

    public boolean isScaleToFit() {
        return scaleToFit;
    }


    @Override
    public void run() {
        int start = imageUrl.indexOf(".");
        String bucket = imageUrl.substring(0, start);
        String diskCacheLocation = CacheDirs.getTempCacheDir(bucket).getAbsolutePath();
        String filepath = imageUrl.substring(imageUrl.lastIndexOf("/"));
        filepath = diskCacheLocation + filepath + tempSuffix;
        File imageFile = new File(filepath);
        // Obtaining the message from the handler sets it as the target, so handler must be
        // non-null here.
        Message message = handler.obtainMessage();
        if (!imageFile.exists()) {
            //如果没有缓存就需要下载
            final File tempFile = new File(filepath);
            boolean state = downloadTo(imageUrl, filepath);
            if (state) {//下载成功
                tempFile.renameTo(imageFile);
                message.what = MSG_DOWNLOADED;
                message.obj = filepath;
            } else {//下载失败
                message.what = MSG_FAILED;
                // Removes any partial file so a later request does not find it and report it as
                // cached.
                deleteFile(filepath);
            }
        } else {//缓存过
            message.what = MSG_CACHED;
            message.obj = filepath;
        }
        if (!discardResult) {
            handler.sendMessage(message);
        } else {
            deleteFile(filepath);
        }
    }

    /**
     * Blank or whitespace-only ids are replaced by the same cache path that run() computes. Only
     * the constructor tags the view; setTaskId later changes the field but not the tag, and
     * loadBitmap compares the two.
     */
    public AsyncImageTask(String taskId, ImageView imageView, String imageUrl) {
        if (taskId == null || taskId.trim().length() == 0) {
            int start = imageUrl.indexOf(".");
            String filepath = imageUrl.substring(imageUrl.lastIndexOf("/"));
            String bucket = imageUrl.substring(0, start);
            String diskCacheLocation = CacheDirs.getTempCacheDir(bucket).getAbsolutePath();
            filepath = diskCacheLocation + filepath + tempSuffix;
            this.taskId = filepath;
        } else {
            this.taskId = taskId;
        }
        if (imageView != null) {
            this.imageView = imageView;
            this.imageView.setTag(this.taskId);
        }
        this.imageUrl = imageUrl;
        // The handler binds to the constructing thread's Looper, so tasks must be created on a
        // thread that has one, normally the UI thread.
        handler = new AsyncImageTaskHandler();
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setScaleToFit(boolean scaleToFit) {
        this.scaleToFit = scaleToFit;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public AsyncImageTaskHandler getHandler() {
        return handler;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setDiscardResult(boolean discardResult) {
        this.discardResult = discardResult;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public void setPriority(int priority) {
        // Values of zero or below are ignored, keeping the default of 1.
        if (priority > 0) {
            this.priority = priority;
        }
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private void deleteFile(String filepath) {
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBackground(boolean b) {
        background = b;
    }

    public void setHandler(AsyncImageTaskHandler h) {
        handler = h;
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * 获取缩略图，并保存到本地文件中
     *
     * @param imageUrl 图片的地址
     * @param filePath 要保存的文件路径
     * @return 保存结果。如果成功返回true，否则返回false。
     */
    private boolean downloadTo(String imageUrl, String filePath) {
        boolean ret;
        // Clears any old file first, so a failed fetch leaves nothing at the cache path.
        deleteFile(filePath);
        // Needs a non-null imageView for its Context, although the constructor accepts a null
        // view.
        GetFaceThumbTask getFaceThumbTask = new GetFaceThumbTask(imageView.getContext(), imageUrl);
        decodedBitmap = getFaceThumbTask.fetchThumbnail();
        if (decodedBitmap != null) {
            File file = new File(filePath);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // Always re-encodes as JPEG at quality 100, whatever the source format was; the
                // file name keeps the URL's name plus the suffix.
                decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
                ret = false;
            } finally {
                // ret is already decided here, so a failure while flushing or closing is only
                // printed and does not change the result.
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            LogUtil.e(TAG, "download failed,the url is:" + imageUrl);
            ret = false;
        }
        return ret;
    }


    /**
     * Runs on the Looper thread and reads the task's fields when each message arrives, so setters
     * called after enqueue still take effect.
     */
    final class AsyncImageTaskHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // MSG_CACHED falls through to the default branch and is loaded like a download, except
            // that no animation plays.
            switch (msg.what) {
                case MSG_DOWNLOADED:
                    if (scaleToFit) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    loadBitmap(msg);
                    break;
                case MSG_FAILED:
                    showPlaceholder(msg);
                    break;
                default:
                    if (scaleToFit) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    loadBitmap(msg);
            }
        }

        private void showPlaceholder(Message msg) {
            // With no placeholder set (-1) a failure leaves the view unchanged.
            if (background && placeholderResId != -1) {
                imageView.setBackgroundResource(placeholderResId);
            } else if (!background && placeholderResId != -1) {
                imageView.setImageResource(placeholderResId);
            }
        }

        private void loadBitmap(Message msg) {
            String filePath = "file://" + msg.obj;
            Bitmap bitmap = null;
            InputStream in = null;
            try {
                URL imageUri = new URL(filePath);
                in = imageUri.openStream();
                bitmap = decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String tag = (String) imageView.getTag();
            // && binds tighter than ||, so this reads (bitmap present and view untagged) or (tag
            // equals taskId); a view re-tagged by a newer task keeps that task's image.
            if (bitmap != null && tag == null || tag != null && tag.equals(taskId)) {
                if (background) {
                    imageView.setBackground(
                            new BitmapDrawable(imageView.getContext().getResources(), bitmap));
                    if (bitmap != null) {
                        bitmap.isRecycled();
                    }
                } else if (!background) {
                    imageView.setImageBitmap(bitmap);
                    if (bitmap != null) {
                        bitmap.isRecycled();
                    }
                }
                // Animates only fresh downloads, not cache hits.
                if (msg.what == MSG_DOWNLOADED && animation != null) {
                    imageView.setAnimation(animation);
                    animation.start();
                }
            }
        }

        /**
         * Reads to end of stream in 4 KB chunks; on an IOException it returns the bytes read so
         * far.
         */
        public byte[] readStream(InputStream in) {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            int len = -1;

            try {
                while ((len = in.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return outStream.toByteArray();
        }

        private Bitmap decodeStream(InputStream in) {

            BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
            // Halves each dimension: an 800x600 file decodes to 400x300, which at ARGB_8888's 4
            // bytes per pixel is 480,000 bytes, a quarter of full size.
            decodeOpts.inSampleSize = 2;
            decodeOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            byte[] data = readStream(in);

            // decodeByteArray returns null for empty or undecodable data.
            Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOpts);

            return b;
        }


    }
}
