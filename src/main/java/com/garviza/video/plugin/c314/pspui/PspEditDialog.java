/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a preview image, a message,
 * a name input and OK/Cancel buttons. It reports each button tap, with the text typed so far, to a
 * single callback. The constructor inflates the layout, binds the views and registers the dialog
 * as the click listener for both buttons, so the chained setters can be called right after
 * create(). loadPreviewImage hands decoding to Glide, and PspPreviewImageTarget later writes the
 * bitmap into previewImage. onClick never dismisses the dialog; the callback receives the dialog
 * so it can do that itself.
 */
package com.garviza.video.plugin.c314.pspui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.RoundImageView;

public class PspEditDialog extends Dialog implements View.OnClickListener {

    /**
     * Package-visible so PspPreviewImageTarget can set the asynchronously loaded bitmap.
     */
    RoundImageView previewImage;
    TextView messageView;
    EditText nameInput;
    TextView cancelButton;
    TextView okButton;
    /**
     * Null until setCallback; while null, both buttons do nothing.
     */
    private DialogCallback callback;

    public PspEditDialog(Context context) {
        super(context, R.style.common_dialog_style);

        LayoutInflater inflater = getLayoutInflater();
        View rootView = inflater.inflate(R.layout.set_psp_dialog_layout, null);
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        bindViews(rootView);
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Full width, bottom gravity and zero decor padding together make the dialog span edge to
        // edge at the bottom; the edited attributes only apply once written back with
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    private void bindViews(View rootView) {
        previewImage = (RoundImageView) rootView.findViewById(R.id.img_psp_dialog);
        nameInput = (EditText) rootView.findViewById(R.id.et_psp_name);
        messageView = (TextView) rootView.findViewById(R.id.velravik_info_dialog_message);
        cancelButton = (TextView) findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = (TextView) findViewById(R.id.velravik_info_dialog_ok_btn);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    void onOkClicked() {
        if (null != callback) {
            // The name is passed as typed, untrimmed and possibly empty.
            callback.onButtonClicked(this, okButton, ButtonType.OK, nameInput.getText().toString());
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id decides which handler runs.
        if (view.getId() == R.id.velravik_info_dialog_ok_btn) {
            onOkClicked();
        } else if (view.getId() == R.id.velravik_info_dialog_cancel_btn) {
            onCancelClicked();
        }
    }

    public static PspEditDialog create(Context context) {
        return new PspEditDialog(context);
    }

    public PspEditDialog setCallback(DialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public PspEditDialog setPreviewImage(int resId) {
        previewImage.setImageResource(resId);
        return this;
    }

    public PspEditDialog loadPreviewImage(String pspImage) {
        com.bumptech.glide.Glide.with(VelravikApplication.getInstance()).asBitmap()
                .load("file://" + pspImage).into(new PspPreviewImageTarget(this));
        return this;
    }

    void onCancelClicked() {
        if (null != callback) {
            callback.onButtonClicked(this, cancelButton, ButtonType.CANCEL, nameInput.getText().toString());
        }
    }

    public PspEditDialog setCancelVisible(boolean visible) {
        // GONE, unlike INVISIBLE, frees the button's layout space.
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public interface DialogCallback {
        /**
         * anchorView is the button that was tapped; pspName is the input text at tap time.
         */
        void onButtonClicked(PspEditDialog dialog, View anchorView, ButtonType buttonType, String pspName);
    }

    public enum ButtonType {
        OK,
        CANCEL;
    }
}
