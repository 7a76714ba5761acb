/*
 * Keeps the next button's enabled state in step with edits to the account field. On each change it
 * re-reads both fields, so the button is enabled only when neither field is empty.
 */
package com.zendanor.video.account.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BindAccFirstWatcher implements TextWatcher{

    final BindAccActivity activity;
    BindAccFirstWatcher(BindAccActivity p) {
        this.activity = p;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the fields' current text rather than s. For example, account "x" with an empty
        // password gives false.
        activity.btnCommit.setEnabled(!activity.edtAcc.getText().toString().isEmpty()
                && !activity.edtPwd.getText().toString().isEmpty());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
