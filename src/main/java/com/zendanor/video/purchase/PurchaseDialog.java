/*
 * Wraps an AlertDialog inflated from the purchase layout. The constructor builds the dialog, finds
 * its buttons, wires the close button to CancelClickListener and the dialog's dismiss to
 * DismissListener, which passes it on to any listener given through setOnDismissListener. The buy
 * and assurance buttons become visible only once a listener is set for them, and those setters
 * return this so calls can be chained before show.
 */
package com.zendanor.video.purchase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.garviza.video.plugin.R;

public class PurchaseDialog {
    /**
     * Package-private so CancelClickListener and DismissListener can read these two fields
     * directly.
     */
    AlertDialog dialog;
    DialogInterface.OnDismissListener dismissListener;
    private ImageView closeButton;
    private Button assuranceButton;
    private Button cloudBuyButton;
    private View securityLayout;
    private Context context;

    public PurchaseDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With a null parent, the layout parameters of the XML root are not applied.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_purchase_dialog, null);
        dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        bindViews(dialogView);
        setCloseClickListener(new CancelClickListener(this));
        dialog.setOnDismissListener(new DismissListener(this));
    }

    /**
     * Hides only the security service layout; the dialog itself stays open.
     */
    public void dismiss() {
        securityLayout.setVisibility(View.GONE);
    }

    public void show() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full opacity and a transparent window background are set on every show, so only the
            // inflated layout's own drawing appears.
            lp.alpha = 1f;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.dialog.show();
        }
    }

    private void bindViews(View dialogView) {
        closeButton = dialogView.findViewById(R.id.close);
        assuranceButton = dialogView.findViewById(R.id.assurance);
        cloudBuyButton = dialogView.findViewById(R.id.cloud_buy);
        securityLayout = dialogView.findViewById(R.id.nvr_security_service_layout);
    }

    public PurchaseDialog setAssuranceClickListener(View.OnClickListener listener) {
        assuranceButton.setVisibility(View.VISIBLE);
        assuranceButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces the default cancel handler set in initViews, so a custom listener has to close the
     * dialog itself if that is wanted.
     */
    public PurchaseDialog setCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
        return this;
    }

    public void cancel() {
        Dialog dialog = this.dialog;
        // Only a showing dialog is cancelled; cancelling also dismisses, so the forwarded dismiss
        // listener runs.
        if (dialog != null && dialog.isShowing()) {
            this.dialog.cancel();
        }
    }

    public PurchaseDialog setCloudBuyClickListener(View.OnClickListener listener) {
        cloudBuyButton.setVisibility(View.VISIBLE);
        cloudBuyButton.setOnClickListener(listener);
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }
}
