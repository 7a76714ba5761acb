/*
 * Bounds an LRU map of bitmaps by total bytes: sizeOf reports each bitmap's byte count, so the
 * capacity passed in is a byte budget. Removal callbacks do nothing.
 */
package com.zendanor.video.bitmap;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final BitmapCache owner;

    BitmapLruCache(BitmapCache owner, int available) {
        super(available);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue,
                                Bitmap newValue) {
    }
}
