/*
 * Keeps the next button's enabled state in step with edits to the password field. On each change
 * it re-reads both fields, so the button is enabled only when neither field is empty.
 */
package com.zendanor.video.account.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BindAccSecondWatcher implements TextWatcher{
    final BindAccActivity activity;
    BindAccSecondWatcher(BindAccActivity p) {
        this.activity = p;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same test as the account watcher. For example, an empty account with password "p" gives
        // false.
        activity.btnCommit.setEnabled((!activity.edtAcc.getText().toString().isEmpty()
                && !activity.edtPwd.getText().toString().isEmpty()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
