package com.zendanor.video.localfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class HackyGallery extends Gallery {


    public HackyGallery(Context context) {
        super(context);
    }
    
    // Feed every touch to onTouchEvent before the normal dispatch, so the gallery sees it even when a child handles it
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This call's result is discarded; only the normal dispatch below decides whether the
        // event was consumed.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
    
    public HackyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
}
