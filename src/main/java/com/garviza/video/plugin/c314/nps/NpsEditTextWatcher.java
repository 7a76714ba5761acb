/*
 * Keeps the feedback box's character counter, limit toast and Next button in step with the text
 * after each edit.
 */
package com.garviza.video.plugin.c314.nps;

import android.text.Editable;
import android.text.TextWatcher;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class NpsEditTextWatcher implements TextWatcher {
    final NpsQAActivity activity;

    NpsEditTextWatcher(NpsQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.length();
        // Example: with maxTextLength 200 and 57 characters typed, the counter reads 57/200. The
        // toast fires only when the length equals the limit exactly.
        activity.tvTextCount.setText((new StringBuilder()).append(length).append("/").append(activity.maxTextLength).toString());
        if (length == activity.maxTextLength) {
            ToastUtil.showShortMessage(BaseApplication.appContext, activity.getString(com.garviza.video.plugin.R.string.nps_edit_over_number, new Object[] {
                      Integer.valueOf(activity.maxTextLength) }));
        }
        // For required questions Next is enabled only while the box is non-empty; optional
        // questions leave the button state as it is.
        if (activity.required) {
            if (length == 0) {
                activity.setNextEnabled(false);
            } else {
                activity.setNextEnabled(true);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
