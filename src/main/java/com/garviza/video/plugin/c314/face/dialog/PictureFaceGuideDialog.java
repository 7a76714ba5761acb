/*
 * Shows a bottom-anchored dialog with a picture face guide and one OK button that closes it. The
 * constructor inflates the layout and makes the window full width and transparent. initViews then
 * wires the button through DismissClickListener.
 */
package com.garviza.video.plugin.c314.face.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.R;

public class PictureFaceGuideDialog extends Dialog {
    private Button okButton;

    /**
     * The constructor is protected, so callers outside this package use create.
     */
    protected PictureFaceGuideDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);
        View view = this.getLayoutInflater().inflate(R.layout.picture_face_guide_dialog, null);
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The transparent background leaves only the inflated layout visible.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // With MATCH_PARENT width and no decor padding, the dialog spans the bottom edge.
        params.gravity = Gravity.BOTTOM;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
        this.initViews(view);
    }

    private void initViews(View view) {
        // btn_ok must exist in picture_face_guide_dialog, or setOnClickListener is called on null.
        this.okButton = view.findViewById(R.id.btn_ok);
        this.okButton.setOnClickListener(new DismissClickListener(this));
    }

    public static PictureFaceGuideDialog create(Context context) {
        return new PictureFaceGuideDialog(context);
    }
}
