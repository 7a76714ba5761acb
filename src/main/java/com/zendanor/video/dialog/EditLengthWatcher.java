/*
 * Watches the edit field's text and, on every change, shows the dialog's tip with a length warning
 * when the text exceeds 8 characters and hides it otherwise; for example 9 characters show it and
 * deleting one hides it again.
 */
package com.zendanor.video.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garviza.video.plugin.R;

class EditLengthWatcher implements TextWatcher {
    final EditDialog dialog;

    EditLengthWatcher(EditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length() > 8){
            //超过8个字符时提示
            dialog.setTip(dialog.context.getString(R.string.most_8_tip));
        } else {
            dialog.tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
