/*
 * Builds a bottom-anchored information dialog with a title and separator line, a message and OK
 * and Cancel buttons. A tap on either button goes through onClick to notifyOk or notifyCancel,
 * which pass the tapped button and a DialogButton value to the single registered listener; the
 * dialog itself never closes on a tap. Fluent setters change texts, visibility and message
 * alignment and return this, so a caller can chain them from create(context) to show().
 * getMessageView hands out the message view for adjustments the setters do not cover.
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

public class VelravikInfoDialog extends Dialog implements View.OnClickListener {
    public VelravikInfoDialog(Context context) {
        super(context, R.style.common_dialog_style);

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.velravik_info_dialog, null);

        // MATCH_PARENT width with WRAP_CONTENT height lets the content fill the full-width window
        // set below while only taking the height it needs.
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Fields must be bound before any setter runs, since each setter dereferences them.
        bindViews(layout);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // MATCH_PARENT width plus BOTTOM gravity makes the window a full-width sheet at the screen
        // bottom; zeroing the decor padding removes the inset at its edges.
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

    public interface ButtonListener{
        void onButtonClick(VelravikInfoDialog dlg, View v, DialogButton which);
    }

    private ButtonListener listener;

    TextView titleView;
    TextView messageView;
    Button cancelButton;
    Button okButton;
    View titleLine;

    /**
     * With no listener set, a tap on cancel or OK does nothing and the dialog stays open.
     */
    void notifyCancel() {
        if (listener != null){
            ButtonListener l = listener;
            l.onButtonClick(this, cancelButton, DialogButton.CANCEL);
        }
    }

    void notifyOk(){
        if (listener != null){
            ButtonListener l = listener;
            l.onButtonClick(this, okButton, DialogButton.OK);
        }
    }

    public VelravikInfoDialog setCancelText(int id) {
        cancelButton.setText(id);
        return this;
    }

    public VelravikInfoDialog setOkText(int id) {
        okButton.setText(id);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.velravik_info_dialog_ok_btn){
            notifyOk();
        }else if (v.getId() == R.id.velravik_info_dialog_cancel_btn){
            notifyCancel();
        }
    }

    /**
     * The buttons are looked up through the dialog, which searches the installed content, the same
     * tree as layout, and both are wired to this dialog's onClick.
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
     * The title and its line change together, so a hidden title leaves no separator behind.
     */
    public VelravikInfoDialog setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        titleLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public VelravikInfoDialog setTitleText(int text) {
        titleView.setText(text);
        return this;
    }

    public VelravikInfoDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * The value goes straight to TextView.setGravity, so Gravity constants such as Gravity.CENTER
     * are expected.
     */
    public VelravikInfoDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    /**
     * Only the cancel button is hidden; GONE frees its space in the layout.
     */
    public VelravikInfoDialog setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public VelravikInfoDialog setMessageText(String text){
        messageView.setText(text);
        return this;
    }

    public VelravikInfoDialog setMessageText(int text){
        messageView.setText(text);
        return this;
    }

    /**
     * Returns the live view, so changes made through it appear directly in the dialog.
     */
    public TextView getMessageView(){
        return messageView;
    }

    /**
     * Only one listener is kept; a later call replaces it and null silences both buttons.
     */
    public VelravikInfoDialog setListener(ButtonListener listener){
        this.listener = listener;
        return this;
    }

    public static VelravikInfoDialog create(Context context){
        return new VelravikInfoDialog(context);
    }
}
