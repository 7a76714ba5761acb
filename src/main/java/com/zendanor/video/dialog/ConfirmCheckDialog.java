/*
 * Builds a full-width confirm dialog anchored to the bottom of the screen, with a title, message,
 * OK and Cancel buttons and a tappable check image. Taps on either button go through onClick to
 * notifyOk or notifyCancel, which forward the tapped view and a DialogButton value to the one
 * registered ButtonListener. The dialog never dismisses itself, so the listener decides what
 * happens next. The check image flips a private flag that callers read with isChecked(), for
 * example inside the OK callback. Setters return this, so a caller can chain
 * create(context).setTitleText(..).setListener(..).show().
 */
package com.zendanor.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class ConfirmCheckDialog extends Dialog implements View.OnClickListener {
    public ConfirmCheckDialog(Context context) {
        super(context, R.style.common_dialog_style);

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.hw_info_confirm_dialog, null);

        // MATCH_PARENT width and WRAP_CONTENT height let the content span the full-width window
        // configured below while taking only the height it needs.
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Views must be bound before any setter runs, since every setter dereferences these
        // fields.
        bindViews(layout);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // MATCH_PARENT width with BOTTOM gravity turns the window into a bottom sheet; zeroing the
        // decor padding removes the inset the window would otherwise keep at its edges.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(wl);
    }

    public enum DialogButton {
        OK,
        CANCEL
    }

    public interface ButtonListener {
        void onButtonClick(ConfirmCheckDialog dlg, View v, DialogButton which);
    }

    private ButtonListener listener;

    TextView titleView;
    TextView messageView;
    Button cancelButton;
    Button okButton;
    View titleLine;
    ImageView checkboxImage;
    /**
     * Starts false and only toggleCheck changes it, so a fresh dialog reports unchecked until the
     * image is tapped.
     */
    boolean checked = false;

    void notifyCancel() {
        // With no listener set, button taps do nothing and the dialog stays open.
        if (listener != null) {
            ButtonListener l = listener;
            l.onButtonClick(this, cancelButton, DialogButton.CANCEL);
        }
    }

    void notifyOk() {
        if (listener != null) {
            ButtonListener l = listener;
            l.onButtonClick(this, okButton, DialogButton.OK);
        }
    }

    public ConfirmCheckDialog setOkText(int id) {
        okButton.setText(id);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
            notifyOk();
        } else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
            notifyCancel();
        } else if (v.getId() == R.id.dialog_item_checkbox_image) {
            toggleCheck();
        }
    }

    /**
     * Flips the flag and swaps the image in the same step so both stay in step; two taps return to
     * unchecked with the off image.
     */
    private void toggleCheck(){
        checked = !checked;
        if (checked) {
            checkboxImage.setImageResource(R.drawable.ic_check_on);
        } else {
            checkboxImage.setImageResource(R.drawable.ic_check_off);
        }
    }

    private void bindViews(View layout) {
        titleView = layout.findViewById(R.id.velravik_info_dialog_title);
        titleLine = layout.findViewById(R.id.title_line);
        messageView = layout.findViewById(R.id.velravik_info_dialog_message);
        checkboxImage = layout.findViewById(R.id.dialog_item_checkbox_image);
        // The buttons are looked up through the dialog itself, which searches the installed
        // content, the same tree as layout.
        cancelButton = findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = findViewById(R.id.velravik_info_dialog_ok_btn);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        checkboxImage.setOnClickListener(this);
    }

    public ConfirmCheckDialog setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        titleLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConfirmCheckDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public ConfirmCheckDialog setTitleText(int text) {
        titleView.setText(text);
        return this;
    }

    public ConfirmCheckDialog setCancelText(int text) {
        cancelButton.setText(text);
        return this;
    }

    public ConfirmCheckDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public ConfirmCheckDialog setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConfirmCheckDialog setMessageText(String text){
        messageView.setText(text);
        return this;
    }

    public ConfirmCheckDialog setMessageText(int text){
        messageView.setText(text);
        return this;
    }

    public TextView getMessageView(){
        return messageView;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one and null silences both
     * buttons.
     */
    public ConfirmCheckDialog setListener(ButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public static ConfirmCheckDialog create(Context context) {
        return new ConfirmCheckDialog(context);
    }
}
