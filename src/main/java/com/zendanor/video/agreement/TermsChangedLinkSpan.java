/*
 * Clickable span for the user agreement link in PrivacyChangedDialog. A tap starts
 * TermServiceActivity with the dialog's context, and the text uses a fixed colour literal, not a
 * resource, without an underline.
 */
package com.zendanor.video.agreement;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zendanor.video.settings.TermServiceActivity;

class TermsChangedLinkSpan extends ClickableSpan {

    final PrivacyChangedDialog dialog;

    TermsChangedLinkSpan(PrivacyChangedDialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(View widget) {
        TermServiceActivity.start(dialog.context);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base styling is applied first so the overrides below win.
        super.updateDrawState(ds);
        // 设置颜色
        ds.setColor(Color.parseColor("#007dff"));
        ds.setUnderlineText(false);

    }
}
