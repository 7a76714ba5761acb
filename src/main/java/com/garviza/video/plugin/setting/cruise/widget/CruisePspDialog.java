/*
 * Shows a message in a full-width dialog pinned to the bottom of the screen, with cancel and OK
 * buttons. The constructor inflates the layout, binds the three text views and registers the
 * dialog itself as the click listener for both buttons. A tap on either button calls the matching
 * ActionListener method and then dismisses the dialog. setListener must be called before the
 * buttons can be tapped, and setMessage can be called at any time after construction.
 */
package com.garviza.video.plugin.setting.cruise.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.R;

public class CruisePspDialog extends Dialog implements View.OnClickListener {
    private ActionListener listener;
    private String message;
    private TextView messageView;
    private TextView cancelButton;
    private TextView okButton;

    /**
     * The callback runs before dismiss(), so the listener still sees the dialog showing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.velravik_info_dialog_cancel_btn) {
            listener.cancel();
        } else if (id == R.id.velravik_info_dialog_ok_btn) {
            listener.onConfirm();
        }
        dismiss();
    }

    public interface ActionListener {
        void onConfirm();

        void cancel();
    }

    public CruisePspDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);
        View root = getLayoutInflater().inflate(R.layout.cruise_psp_dialog_layout, null);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must follow setContentView: bindViews looks views up with Dialog.findViewById, which
        // searches the content installed by that call.
        bindViews(root);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        // Clearing the decor view padding lets the MATCH_PARENT width reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * A null or empty message is ignored, so any text already on screen stays.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView != null && !TextUtils.isEmpty(this.message)) {
            messageView.setText(this.message);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    private void bindViews(View dialog) {
        messageView = (TextView) findViewById(R.id.velravik_info_dialog_message);
        cancelButton = (TextView) findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = (TextView) findViewById(R.id.velravik_info_dialog_ok_btn);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }
}
