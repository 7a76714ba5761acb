/*
 * Assigns unique view ids, using the platform generator where it exists and a local atomic counter
 * on older API levels.
 */
package com.quaterel.timeline.util;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtil
{
    private static final AtomicInteger sNextGeneratedId;
    
    static {
        sNextGeneratedId = new AtomicInteger(1);
    }
    
    public static int generateViewId() {
        int value;
        int n;
        do {
            value = ViewUtil.sNextGeneratedId.get();
            // Ids wrap back to 1 after 16777215, so they stay in 1 to 16777215; for example, when
            // the counter holds 16777215, that value is returned and 1 is stored next.
            if ((n = value + 1) > 16777215) {
                n = 1;
            }
        } while (!ViewUtil.sNextGeneratedId.compareAndSet(value, n));
        return value;
    }
    
    public static void setId(final View view) {
        // View.generateViewId exists only from API 17, so earlier versions fall back to the local
        // counter.
        if (Build.VERSION.SDK_INT < 17) {
            view.setId(generateViewId());
        }
        else {
            view.setId(View.generateViewId());
        }
    }
}
