/*
 * Clickable span for the privacy link in PrivacyChangedDialog. A tap opens PrivacyActivity with
 * the dialog's context, and the link is drawn in a fixed colour literal rather than a colour
 * resource, without an underline.
 */
package com.zendanor.video.agreement;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zendanor.video.settings.PrivacyActivity;

class PrivacyChangedLinkSpan extends ClickableSpan {

    final PrivacyChangedDialog dialog;

    PrivacyChangedLinkSpan(PrivacyChangedDialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(View widget) {
        PrivacyActivity.start(dialog.context);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default styling runs first, so the colour and underline set below take effect.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#007dff"));
        ds.setUnderlineText(false);
    }
}
