/*
 * Builds a full-width dialog pinned to the bottom of the screen from text_desc_dialog_layout, with
 * a title, a description, a confirm button and a progress bar. The constructor inflates the
 * layout, binds the views and sizes the window, so the chained setters (setDescription, hideTitle,
 * hideButtons, showProgress, centerDescription) can be called right after create and before show.
 * Tapping the confirm button runs the optional OnConfirmListener and then dismisses the dialog.
 */
package com.garviza.video.plugin.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.R;

public class TextDescDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView descView;
    private TextView confirmButton;

    private LinearLayout buttonLayout;

    /**
     * Callback run when the confirm button is tapped, just before the dialog dismisses itself.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    private ProgressBar progressBar;

    /**
     * INVISIBLE rather than GONE keeps the button row's space in the layout, so the dialog's
     * height stays the same.
     */
    public TextDescDialog hideButtons() {
        buttonLayout.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * GONE removes the title's space entirely, unlike hideButtons.
     */
    public TextDescDialog hideTitle() {
        titleView.setVisibility(View.GONE);
        return this;
    }

    public TextDescDialog showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        return this;
    }

    public static TextDescDialog create(Context context) {
        return new TextDescDialog(context);
    }

    public TextDescDialog centerDescription() {
        descView.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public TextDescDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);

        View contentView = getLayoutInflater().inflate(R.layout.text_desc_dialog_layout, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must follow setContentView, because bindViews finds the button row and progress
        // bar through the dialog's own findViewById, which only sees views once the content is
        // set.
        bindViews(contentView);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * Any click dismisses the dialog. The listener, if set, is called only for the
     * confirm button's id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.i_know && listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public TextDescDialog setDescription(String desc) {
        descView.setText(desc);
        return this;
    }

    private void bindViews(View contentView) {
        titleView = contentView.findViewById(R.id.tv_title_dialog);
        descView = contentView.findViewById(R.id.et_name);
        confirmButton = contentView.findViewById(R.id.i_know);

        buttonLayout = findViewById(R.id.btn_rl);

        progressBar = findViewById(R.id.progress_delete_msg);

        confirmButton.setOnClickListener(this);
    }
}
