/*
 * Shows a full-width dialog pinned to the bottom of the screen, built from the dialog_progress
 * layout, with one text view whose message callers can set. The factory create and the constructor
 * do the same work. setMessage returns the dialog so calls chain, e.g.
 * LoadingDialog.create(ctx).setMessage(text).show().
 */
package com.garviza.video.plugin.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.R;

public class LoadingDialog extends Dialog {
    
    private TextView messageView;
    
    public static LoadingDialog create(Context context) {
    	return new LoadingDialog(context);
    }

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The transparent background and zero decor padding let the layout span the full width;
        // the edited width and gravity take effect once passed back through setAttributes.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        
        messageView = findViewById(R.id.et_name);
    }

    public LoadingDialog setMessage(String text) {
    	messageView.setText(text);
        return this;
    }
}
