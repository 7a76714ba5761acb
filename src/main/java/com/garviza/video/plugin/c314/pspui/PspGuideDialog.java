/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a title, an image, a
 * message and ok/cancel buttons that report taps to one OnButtonClickListener. The constructor
 * inflates psp_guide_dialog_layout and binds the views. The chainable setters then fill them, and
 * loadImage fetches a local file through Glide and shows it in the image via PspImageTarget. A
 * button tap never dismisses the dialog by itself; the listener decides what follows.
 */
package com.garviza.video.plugin.c314.pspui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;

public class PspGuideDialog extends Dialog implements View.OnClickListener {

    TextView title;
    ImageView image;
    TextView messageText;
    TextView cancelButton;
    TextView okButton;
    View divider;
    private OnButtonClickListener listener;

    /**
     * The content view is set before bindViews runs. Then the window gets a transparent
     * background, full width and bottom gravity, and the decor padding is zeroed so the layout
     * reaches the screen edges.
     */
    public PspGuideDialog(Context context) {
        super(context, R.style.common_dialog_style);
        View customView = getLayoutInflater().inflate(R.layout.psp_guide_dialog_layout, null);
        this.setContentView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.bindViews(customView);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutparam = this.getWindow().getAttributes();
        layoutparam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutparam.gravity = Gravity.BOTTOM;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(layoutparam);

    }

    private void bindViews(View view) {
        // 持有所有控件的引用
        title = (TextView) view.findViewById(R.id.title);
        image = (ImageView) view.findViewById(R.id.img_psp_dialog);
        messageText = (TextView) view.findViewById(R.id.velravik_info_dialog_message);
        // The buttons and divider are found through the dialog's own findViewById, which works
        // only because setContentView has already run in the constructor.
        cancelButton = (TextView) this.findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = (TextView) this.findViewById(R.id.velravik_info_dialog_ok_btn);
        divider = this.findViewById(R.id.line);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    public PspGuideDialog setMessage(int id) {
        this.messageText.setText(id);
        return this;
    }

    public PspGuideDialog setFitCenter() {
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return this;
    }

    public PspGuideDialog setTitleText(int id) {
        this.title.setText(id);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Routes taps by view id; taps from other views are ignored.
        if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
            this.onOkClicked();
        } else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
            this.onCancelClicked();
        }
    }

    public PspGuideDialog setMessageVisible(boolean visible) {
        messageText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public PspGuideDialog setOkText(int id) {
        okButton.setText(id);
        return this;
    }

    /**
     * With no listener set, the tap is ignored. The type sent is PspEditDialog.ButtonType.OK.
     */
    void onOkClicked() {
        if (null != listener) {
            listener.onButtonClick(this, okButton, PspEditDialog.ButtonType.OK);
        }
    }

    /**
     * Equivalent to calling the constructor; it exists so setter chains can start from a static
     * call.
     */
    public static PspGuideDialog create(Context context) {
        return new PspGuideDialog(context);
    }

    public PspGuideDialog setListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public PspGuideDialog setImage(int id) {
        image.setImageResource(id);
        return this;
    }

    public PspGuideDialog loadImage(String path) {
        // The path is turned into a file URI and loaded with the application instance, so the
        // request is not bound to the dialog's activity. PspImageTarget sets the bitmap on image
        // when it is ready.
        Glide.with(VelravikApplication.getInstance()).asBitmap().load("file://" + path).into(new PspImageTarget(this));
        return this;
    }

    void onCancelClicked() {
        // Same as onOkClicked, but sends the cancel button and PspEditDialog.ButtonType.CANCEL.
        if (null != listener) {
            listener.onButtonClick(this, cancelButton, PspEditDialog.ButtonType.CANCEL);
        }

    }

    public PspGuideDialog setCancelVisible(boolean visible) {
        // The divider is hidden and shown together with the cancel button, so no stray line is
        // left beside the ok button.
        this.cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public enum ButtonType {
        OK, CANCEL
    }

    /**
     * The listener receives PspEditDialog.ButtonType, not PspGuideDialog.ButtonType.
     */
    public interface OnButtonClickListener {
        void onButtonClick(PspGuideDialog dialog, View clickedView, PspEditDialog.ButtonType type);
    }
}
