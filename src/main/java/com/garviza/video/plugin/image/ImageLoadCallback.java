/*
 * Callbacks for receiving either a loaded bitmap or its disk cache path.
 */
package com.garviza.video.plugin.image;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    public void onBitmapLoaded(Bitmap bitmap);

    public void onPathLoaded(String diskCacheLocation);
}
