/*
 * Builds a bottom-anchored information dialog with a title, a separator line, a message and OK and
 * Cancel buttons. Button taps are routed through onClick to notifyOk or notifyCancel, which pass
 * the tapped button and a DialogButton value to the single registered listener; closing the dialog
 * is left to that listener. Fluent setters adjust text, visibility and message alignment and
 * return this, so a caller can chain from create(context) to show(). getMessageView exposes the
 * message view for changes the setters do not cover.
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
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class HwInfoDialog extends Dialog implements View.OnClickListener {
    public HwInfoDialog(Context context) {
        super(context, R.style.common_dialog_style);

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.hw_info_dialog, null);

        // MATCH_PARENT width and WRAP_CONTENT height make the content span the full-width window
        // set below while only taking the height it needs.
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Binding must come before any setter, because each setter dereferences these fields.
        bindViews(layout);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // MATCH_PARENT width with BOTTOM gravity places the dialog as a full-width sheet at the
        // bottom, and the zeroed decor padding removes the edge inset.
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
        void onButtonClick(HwInfoDialog dlg, View v, DialogButton which);
    }

    private ButtonListener listener;

    TextView titleView;
    TextView messageView;
    Button cancelButton;
    Button okButton;
    View titleLine;

    /**
     * With no listener set, a tap on either button has no effect and the dialog stays open.
     */
    void notifyCancel() {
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

    public HwInfoDialog setCancelText(int id) {
        cancelButton.setText(id);
        return this;
    }

    public HwInfoDialog setOkText(int id) {
        okButton.setText(id);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
            notifyOk();
        } else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
            notifyCancel();
        }
    }

    /**
     * The buttons are found through the dialog, which searches the installed content, the same
     * tree as layout; both are wired to this dialog's onClick.
     */
    private void bindViews(View layout) {
        titleView = layout.findViewById(R.id.velravik_info_dialog_title);
        titleLine = layout.findViewById(R.id.title_line);
        messageView = layout.findViewById(R.id.velravik_info_dialog_message);
        cancelButton = findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = findViewById(R.id.velravik_info_dialog_ok_btn);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * The title and its line switch together, so hiding the title leaves no separator behind.
     */
    public HwInfoDialog setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        titleLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public HwInfoDialog setTitleText(int text) {
        titleView.setText(text);
        return this;
    }

    public HwInfoDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * The value is passed straight to TextView.setGravity, so Gravity constants such as
     * Gravity.CENTER apply.
     */
    public HwInfoDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    /**
     * Unlike setTitleVisible this hides only the button; GONE frees its space in the layout.
     */
    public HwInfoDialog setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public HwInfoDialog setMessageText(String text){
        messageView.setText(text);
        return this;
    }

    public HwInfoDialog setMessageText(int text){
        messageView.setText(text);
        return this;
    }

    /**
     * Returns the live view, so changes made through it show up directly in the dialog.
     */
    public TextView getMessageView(){
        return messageView;
    }

    /**
     * Replaces any earlier listener; null silences both buttons.
     */
    public HwInfoDialog setListener(ButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public static HwInfoDialog create(Context context) {
        return new HwInfoDialog(context);
    }
}
