package com.zendanor.video.device.videotype;

import android.view.View;

/**
 * The cloud-and-SD screen's name for {@link FadeOutListener}: ends the delayed fade of the screenshot / record
 * preview the same way.
 */
class ButtonFadeOutListener extends FadeOutListener {

    ButtonFadeOutListener(CloudAndSdFragment fragment, View view) {
        super(fragment, view);
    }
}
