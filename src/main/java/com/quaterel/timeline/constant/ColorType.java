/*
 * Enum giving each category an Android color resource id, which getColorRes returns for the caller
 * to resolve.
 */
package com.quaterel.timeline.constant;

import com.quaterel.timeline.R;

public enum ColorType
{
    SOUND(R.color.colorGreen),
    MOTION(R.color.colorBlue),
    NORMAL(R.color.color_DFDFDF);
    
    int colorRes;
    
    private ColorType(final int colorRes) {
        this.colorRes = colorRes;
    }
    
    public int getColorRes() {
        return this.colorRes;
    }
}
