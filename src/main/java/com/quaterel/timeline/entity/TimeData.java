/*
 * Mutable timeline entry holding a start time, an offset, a color category and an image load state
 * kept separately for each orientation. The orientation-keyed getter and setter send HORIZONTAL to
 * the landscape field and every other mode, including null, to the other field. getNewTimeData
 * builds a new instance with every field copied.
 */
package com.quaterel.timeline.entity;

import com.quaterel.timeline.callback.OnAddImageCallback;
import com.quaterel.timeline.constant.ColorType;
import com.quaterel.timeline.constant.OrientationMode;

public class TimeData
{
    /**
     * The landscape state, used when the mode is HORIZONTAL; both load states start as null until
     * set.
     */
    OnAddImageCallback.ImageLoadType imageLoadLandType;
    OnAddImageCallback.ImageLoadType imageLoadType;
    ColorType colorType;
    protected long offset;
    protected long startTime;
    
    public TimeData() {
        // New entries default to MOTION, not NORMAL.
        this.colorType = ColorType.MOTION;
    }
    
    /**
     * Copies all five fields into a new instance; the enum values are shared, which is harmless
     * because enum constants are immutable. A null argument throws NullPointerException.
     */
    public static TimeData getNewTimeData(final TimeData timeData) {
        final TimeData copy = new TimeData();
        copy.startTime = timeData.startTime;
        copy.offset = timeData.offset;
        copy.colorType = timeData.colorType;
        copy.imageLoadLandType = timeData.imageLoadLandType;
        copy.imageLoadType = timeData.imageLoadType;
        return copy;
    }
    
    public ColorType getColorType() {
        return this.colorType;
    }
    
    public OnAddImageCallback.ImageLoadType getImageLoadType(final OrientationMode mode) {
        if (mode == OrientationMode.HORIZONTAL) {
            return this.imageLoadLandType;
        }
        return this.imageLoadType;
    }
    
    /**
     * The offset is stored as a long but read as an int; a value over Integer.MAX_VALUE, which
     * only a subclass could write to the protected field, would lose its high bits.
     */
    public int getOffset() {
        return (int)this.offset;
    }
    
    public long getStartTime() {
        return this.startTime;
    }
    
    public void setColorType(final ColorType colorType) {
        this.colorType = colorType;
    }
    
    public void setImageLoadType(final OrientationMode mode, final OnAddImageCallback.ImageLoadType imageLoadLandType) {
        if (mode == OrientationMode.HORIZONTAL) {
            this.imageLoadLandType = imageLoadLandType;
        }
        else {
            this.imageLoadType = imageLoadLandType;
        }
    }
    
    public void setOffset(final int n) {
        this.offset = n;
    }
    
    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }
}
