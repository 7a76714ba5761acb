/*
 * Shows a bottom, full-width dialog around one text field with a title, an optional tip line and
 * OK and cancel buttons. Clicks on OK, cancel or the tip view are dispatched by id and reported to
 * the Listener together with the field's current text, so the caller reads the input from the
 * callback rather than from the dialog. showInput and setInputText fill the field, focus it and
 * put the cursor at the end, and addTextWatcher attaches an EditLengthWatcher that toggles the tip
 * as the text length changes.
 */
package com.zendanor.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class EditDialog extends Dialog implements View.OnClickListener {

    EditText inputView;
    TextView titleView;
    TextView tipView;
    TextView okButton;
    TextView cancelButton;
    /**
     * Kept so EditLengthWatcher can load its tip string from the same context.
     */
    Context context;
    private Listener listener;

    public enum ButtonType {
        OK, CANCEL,TIP
    }

    public EditDialog(Context context) {

        super(context, R.style.inputDialog);
        this.context=context;
        View decorView = getLayoutInflater().inflate(R.layout.edit_dialog_layout, null);
        setContentView(decorView, new ViewGroup.LayoutParams(-1, -2));
        bindViews(decorView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        //隐藏周围一圈
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);

    }

    /**
     * Also replaces the bottom gravity set in the constructor with the given one;
     * setSelection(input.length()) puts the cursor after the last character, e.g. 5 for "hello".
     */
    public void showInput(int gravity, String input) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = gravity;
        inputView.setText(input);
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        inputView.setSelection(input.length());
        getWindow().setAttributes(attributes);

    }

    public void setHint(String hint) {
        inputView.setHint(hint);
        // Setting a hint also disables the field, so the user cannot type after this call.
        inputView.setEnabled(false);

    }

    public EditDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }


    public void setTip(String tip) {
        tipView.setText(tip);
        // The tip stays visible until something sets it to GONE, such as EditLengthWatcher when
        // the text is 8 characters or fewer.
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
            onOkClicked();
        } else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
            onCancelClicked();
        } else if (v.getId() == R.id.tv_tip_dialog) {
            onTipClicked();
        }
    }

    private void bindViews(View decorView) {
        inputView = (EditText) decorView.findViewById(R.id.et_name);
        titleView = (TextView) decorView.findViewById(R.id.tv_title_dialog);
        tipView =(TextView) decorView.findViewById(R.id.tv_tip_dialog);
        cancelButton = (TextView) findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = (TextView) findViewById(R.id.velravik_info_dialog_ok_btn);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        tipView.setOnClickListener(this);
    }

    public EditDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public EditDialog addTextWatcher() {

        // Each call registers another watcher on the field, so calling it twice runs the length
        // check twice per change.
        inputView.addTextChangedListener(new EditLengthWatcher( this));
        return this;
    }

    void onOkClicked() {
        if (listener != null) {
            listener.onButtonClick(this, okButton, ButtonType.OK,inputView.getText().toString());
        }
    }

    void onCancelClicked() {
        if (listener != null) {
            listener.onButtonClick(this, cancelButton, ButtonType.CANCEL,inputView.getText().toString());
        }
    }

    void onTipClicked() {
        if (listener != null) {
            listener.onButtonClick(this, tipView, ButtonType.TIP,inputView.getText().toString());
        }
    }

    public static EditDialog create(Context context) {
        return new EditDialog(context);
    }

    public interface Listener {
        void onButtonClick(EditDialog dialog, View v, ButtonType which,String editText);
    }

    public void setInputText(String name) {
        inputView.setText(name);
        // The selection length is read from the field after setText, so the cursor lands at the
        // end of the text that was just set.
        inputView.setSelection(inputView.getText().length());
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
    }
}
