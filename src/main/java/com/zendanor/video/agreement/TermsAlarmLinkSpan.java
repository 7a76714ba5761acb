/*
 * Clickable span for the terms link in PrivacyAlarmDialog. A tap opens TermServiceActivity with
 * the dialog's context, and the link is drawn in the primary blue resource colour with no
 * underline.
 */
package com.zendanor.video.agreement;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.settings.TermServiceActivity;

class TermsAlarmLinkSpan extends ClickableSpan {

    final PrivacyAlarmDialog dialog;

    TermsAlarmLinkSpan(PrivacyAlarmDialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(View widget) {
        TermServiceActivity.start(dialog.context);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call sets the default link look, which the colour and underline lines then
        // replace.
        super.updateDrawState(ds);
        // 设置颜色
        ds.setColor(dialog.context.getResources().getColor(R.color.hm_primary_blue));
        ds.setUnderlineText(false);
    }
}
