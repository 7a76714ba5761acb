package com.garviza.video.plugin.c314.pspui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garviza.video.plugin.R;

/**
 * Two-frame loop on the main looper. Messages 1 and 2 repost each other every 400 ms. The dialog
 * starts it when attached to its window and stops it, by clearing the queue, on dismiss or detach.
 */
class GestureAnimationHandler extends Handler {

    final  GestureGuideDialog  gestureDialog;


    GestureAnimationHandler( GestureGuideDialog gestureGuideDialog,Looper mainLooper) {
        super(mainLooper);
        this.gestureDialog = gestureGuideDialog;

    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:  //第一帧
                // Each tick decodes and crops a fresh 540x380 bitmap with 16 px top corners.
                // Nothing is cached between frames.
                Resources resources1 = this.gestureDialog.context.getResources();
                Bitmap originalBitmap1 = BitmapFactory.decodeResource(resources1,
                        R.drawable.img_gesture_call2_1);
                Bitmap newBitmap1 = GestureGuideDialog.cropRoundedBitmap(originalBitmap1, 540,
                        380, 16, 0);
                this.gestureDialog.gestureAnimView.setImageBitmap(newBitmap1);
                this.sendEmptyMessageDelayed(2, 400);
                break;
            case 2: //第二帧
                Resources resources2 = this.gestureDialog.context.getResources();
                Bitmap originalBitmap2 = BitmapFactory.decodeResource(resources2,
                        R.drawable.img_gesture_call2_2);
                Bitmap newBitmap2 = GestureGuideDialog.cropRoundedBitmap(originalBitmap2, 540,
                        380, 16, 0);
                this.gestureDialog.gestureAnimView.setImageBitmap(newBitmap2);
                this.sendEmptyMessageDelayed(1, 400);
                break;
        }

    }
}
