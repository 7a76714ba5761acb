/*
 * A two-button dialog with a title that is shown either as a full-width bottom sheet or as a
 * wrap-content box in the screen center, depending on the constructor flag. Clicks on OK or Cancel
 * go through onClick to the single registered ButtonListener with the matching DialogButton value;
 * the dialog does not dismiss itself. Hiding the cancel button also hides the divider view, so a
 * one-button dialog keeps no stray line. The static create overloads mirror the two constructors.
 */
package com.zendanor.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class HwCommonDialog extends Dialog implements View.OnClickListener {
    public HwCommonDialog(Context context) {
        // Defaults to the bottom-sheet placement.
        this(context, false);
    }

    public HwCommonDialog(Context context, boolean centered) {
        super(context, R.style.common_dialog_style);

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.hw_common_dialog_layout, null);

        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        bindViews(layout);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Padding is cleared for both placements before the window attributes are chosen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // When centered is true, WRAP_CONTENT width with CENTER gravity lets the content's own
        // width size the box; when false, MATCH_PARENT width with BOTTOM gravity spans the screen
        // at its bottom.
        if (centered) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(wl);
        }
    }

    public enum DialogButton {
        OK,
        CANCEL
    }

    public interface ButtonListener {
        void onButtonClick(HwCommonDialog dlg, View v, DialogButton which);
    }

    /**
     * Null until setListener is called; while null, taps on both buttons are ignored.
     */
    private ButtonListener listener;

    TextView titleView;
    TextView cancelButton;
    TextView okButton;
    /**
     * Shown and hidden together with the cancel button by setCancelVisible.
     */
    View dividerLine;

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

    public HwCommonDialog setOkText(int id) {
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

    private void bindViews(View layout) {
        titleView = layout.findViewById(R.id.tv_title_dialog);
        cancelButton = findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = findViewById(R.id.velravik_info_dialog_ok_btn);
        // The divider is found by id in the installed content; setCancelVisible dereferences it,
        // so the layout must provide it.
        dividerLine = findViewById(R.id.id_line);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    public HwCommonDialog setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public HwCommonDialog setCancelText(int text) {
        cancelButton.setText(text);
        return this;
    }

    /**
     * GONE rather than INVISIBLE frees the space of both views in the layout instead of leaving a
     * blank gap.
     */
    public HwCommonDialog setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        dividerLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public HwCommonDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public HwCommonDialog setTitleText(int text) {
        titleView.setText(text);
        return this;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public HwCommonDialog setListener(ButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public static HwCommonDialog create(Context context) {
        return new HwCommonDialog(context);
    }

    /**
     * Passing true gives the centered wrap-content box, false the same bottom sheet as
     * create(context).
     */
    public static HwCommonDialog create(Context context, boolean centered) {
        return new HwCommonDialog(context, centered);
    }
}
