/*
 * A full-width dialog anchored to the bottom edge, with a default message formatted from a string
 * resource and the application name. The constructor inflates the layout, binds the views and
 * wires both buttons to onClick. onClick calls the matching Callback method and then always
 * dismisses the dialog. The setters change texts only when given a non-empty string, so null or
 * empty input keeps the current text.
 */
package com.garviza.video.plugin.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.VelravikApplication;

import com.garviza.video.plugin.R;

public class PermissionSettingDialog extends Dialog implements View.OnClickListener {

    private TextView title;
    private TextView message;
    private TextView cancelButton;
    private TextView okButton;

    /**
     * Must be set before either button is tapped, because onClick calls it directly.
     */
    private Callback callback;

    public PermissionSettingDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);
        View view = getLayoutInflater().inflate(R.layout.permision_setting_layout, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindViews(view);
        // A transparent window background and zero decor padding let the content span the full
        // width at the bottom edge.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        attr.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attr);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTitle(String s) {
        if (!TextUtils.isEmpty(s)) {
            title.setText(s);
        }
    }

    public void setOkText(String s) {
        if (!TextUtils.isEmpty(s)) {
            okButton.setText(s);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.velravik_info_dialog_cancel_btn) {
            callback.cancel();
        } else if (id == R.id.velravik_info_dialog_ok_btn) {
            callback.onConfirm();
        }
        // Dismissal follows either callback and also happens for an id that matches neither
        // button.
        dismiss();
    }

    private void bindViews(View view) {
        title = view.findViewById(R.id.dialog_title);
        message = view.findViewById(R.id.velravik_info_dialog_message);
        cancelButton = findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = findViewById(R.id.velravik_info_dialog_ok_btn);
        TextView content = findViewById(R.id.velravik_info_dialog_message);
        // The default message is filled here from a format string with the app name; setMessage
        // can replace it later.
        content.setText(getContext().getString(R.string.auto_permission_go_setting, VelravikApplication.getInstance().getAppName()));
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    public void setMessage(String s) {
        if (!TextUtils.isEmpty(s)) {
            message.setText(s);
        }
    }

    public void setOkButton(String text, int color) {
        if (!TextUtils.isEmpty(text)) {
            okButton.setText(text);
        }
        // The color is applied even when the text is empty and left unchanged.
        okButton.setTextColor(color);
    }

    public interface Callback {
        void onConfirm();

        void cancel();
    }
}
