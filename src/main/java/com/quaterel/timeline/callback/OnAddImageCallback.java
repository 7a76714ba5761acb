/*
 * Callback for image placement: an add event with two floats, a load state, a color category and a
 * long; a move event; and an end event.
 */
package com.quaterel.timeline.callback;

import com.quaterel.timeline.constant.ColorType;

public interface OnAddImageCallback
{
    void onAddEnd();
    
    void onAddImage(final float p0, final float p1, final ImageLoadType p2, final ColorType p3, final long p4);
    
    void onMoveImage(final float p0);
    
    public enum ImageLoadType
    {
        REFRESH,
        LOADED,
        LOADING;
    }
}
