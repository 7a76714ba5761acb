/*
 * Clickable span for the privacy link in DeviceTermsDialog. A tap opens PrivacyActivity with the
 * dialog's context, and the text is drawn in the primary blue resource colour with no underline.
 */
package com.zendanor.video.agreement;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.settings.PrivacyActivity;

class DevicePrivacyLinkSpan extends ClickableSpan {

    final DeviceTermsDialog dialog;

    DevicePrivacyLinkSpan(DeviceTermsDialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(View widget) {
        PrivacyActivity.start(dialog.context);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link colour and underline first, so the two lines
        // below must follow it to override them.
        super.updateDrawState(ds);
        // 设置颜色
        ds.setColor(dialog.context.getResources().getColor(R.color.hm_primary_blue));
        ds.setUnderlineText(false);
    }
}
