package com.zendanor.video.agreement;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.settings.PrivacyActivity;

/**
 * Link from PrivacyAlarmDialog to the privacy page. The color is read from the dialog context's
 * resources on every draw.
 */
class PrivacyAlarmLinkSpan extends ClickableSpan {

    final PrivacyAlarmDialog dialog;

    PrivacyAlarmLinkSpan(PrivacyAlarmDialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(View widget) {
        PrivacyActivity.start(dialog.context);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // 设置颜色
        ds.setColor(dialog.context.getResources().getColor(R.color.hm_primary_blue));
        // Applied after super so the underline stays off.
        ds.setUnderlineText(false);
    }
}
