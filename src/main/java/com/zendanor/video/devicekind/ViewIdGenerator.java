/*
 * Hands out unique view IDs, using the platform generator from API 17 and an atomic counter shared
 * across callers below it.
 */
package com.zendanor.video.devicekind;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    @SuppressLint("NewApi")
    public static int generateViewId() {
        if (Build.VERSION.SDK_INT < 17) {
            int result, newValue;
            // Compare-and-set retries if another thread moved the counter, so each value is handed
            // out once per cycle. At 0x00FFFFFF it returns that value and stores 1.
            do {
                result = idCounter.get();
                newValue = result + 1;
                if(newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            } while (!idCounter.compareAndSet(result, newValue));
            return result;
        } else {
            return View.generateViewId();
        }
    }
}
