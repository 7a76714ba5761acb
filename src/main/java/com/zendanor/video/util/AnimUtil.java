package com.zendanor.video.util;

import android.content.Context;
import android.view.View;

/**
 * Slides a view in or out; type is a SlideAnimationUtil direction.
 */
public final class AnimUtil {

    private AnimUtil() {
    }

    public static void animateView(Context context, View view, boolean show, int type) {
        SlideAnimationUtil.slideView(context, view, show, type);
    }
}
