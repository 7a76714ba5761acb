package com.zendanor.video.dialog;

import android.content.Context;
import android.text.InputFilter;

/**
 * The bottom input dialog (EditDialog) with a title and a text of limited length.
 */
public class InputDialog extends EditDialog {

    public InputDialog(Context context) {
        super(context);
    }

    public static InputDialog create(Context context) {
        return new InputDialog(context);
    }

    public InputDialog setTitleText(String title) {
        setTitle(title);
        return this;
    }

    /**
     * Limits the input to maxLength characters and shows text in it.
     */
    public void setInputText(int maxLength, String text) {
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputText(text);
    }
}
