/*
 * Shows a full-width bottom panel telling the user that the terms were updated, with links to the
 * user agreement and privacy screens. Unlike the checkbox dialogs, OK is never disabled, so both
 * buttons report straight to the single ClickListener through onClick. initViews builds the notice
 * text with TermsChangedLinkSpan and PrivacyChangedLinkSpan, which read the package-private
 * context to start activities.
 */
package com.zendanor.video.agreement;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import app.VelravikApplication;

import com.garviza.video.plugin.R;

public class PrivacyChangedDialog extends Dialog implements View.OnClickListener {

    public enum ButtonType {
        OK,
        CANCEL
    }

    public interface ClickListener {
        /**
         * 当用户点击Dialog中的按钮时调用的接口
         *
         * @param dialog     Dialog对象
         * @param btn        点击的按钮
         * @param buttonType 点击按钮对应的事件名称(确定，取消等)
         */
        void onButtonClicked(PrivacyChangedDialog dialog, View btn, ButtonType buttonType);
    }

    /**
     * The only text view kept. It holds the update notice followed by the two links.
     */
    private TextView privacyText;
    CheckedTextView okButton;
    CheckedTextView cancelButton;

    /**
     * Read by the two link spans to start the terms and privacy activities.
     */
    Context context;

    private ClickListener listener;

    public PrivacyChangedDialog(Context context) {
        super(context, R.style.common_dialog_style);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.privacy_changed_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Removes the window decor's default padding so the full-width content reaches the screen
        // edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        lp.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(lp);
        // Runs after setContentView so the dialog's findViewById can see the buttons.
        initViews(view);
        setCanceledOnTouchOutside(false);
    }

    /**
     * With no listener set, taps are ignored and the dialog stays open.
     */
    void notifyCancel() {
        if (listener != null) {
            listener.onButtonClicked(this, cancelButton, ButtonType.CANCEL);
        }
    }

    void notifyOk() {
        if (listener != null) {
            listener.onButtonClicked(this, okButton, ButtonType.OK);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the two buttons are handled, and there is no tick state to check before OK fires.
        if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
            notifyOk();
        } else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
            notifyCancel();
        }
    }

    private void initViews(View view) {
        privacyText = view.findViewById(R.id.tv_privacy);

        cancelButton = findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = findViewById(R.id.velravik_info_dialog_ok_btn);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // The notice starts from the update-tip string, and the agreement link, a comma separator
        // and the privacy link are appended after it.
        privacyText.setText(R.string.garviza_term_service_updated_tip);
        String privacyStr = context.getString(R.string.garviza_privacy);
        String agreementStr = context.getString(R.string.garviza_user_agreement);

        SpannableString privacySpannable = new SpannableString(privacyStr);
        SpannableString agreementSpannable = new SpannableString(agreementStr);

        PrivacyChangedLinkSpan privacyChangedLinkSpan = new PrivacyChangedLinkSpan(this);

        // The span covers the whole privacy string, from 0 to its length, and does not extend over
        // text added at its ends.
        privacySpannable.setSpan(privacyChangedLinkSpan, 0, privacyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TermsChangedLinkSpan termsChangedLinkSpan = new TermsChangedLinkSpan(this);

        agreementSpannable.setSpan(termsChangedLinkSpan, 0, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyText.append(agreementSpannable);
        privacyText.append(", ");
        privacyText.append(privacySpannable);
        // Needed for the ClickableSpans to receive taps.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns true only for UI_MODE_NIGHT_YES. Undefined and day modes give false.
     */
    public static boolean isNightMode() {
        int currentNightMode = VelravikApplication.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // 白天
                return false;
            case Configuration.UI_MODE_NIGHT_YES: // 黑夜
                return true;
        }

        return false;
    }

    /**
     * 创建一个PrivacyChangedDialog
     */
    public static PrivacyChangedDialog create(Context context) {
        return new PrivacyChangedDialog(context);
    }


    /**
     * 设置用户点击回调事件
     *
     * @param clickListener {@link ClickListener}
     */
    public PrivacyChangedDialog setListener(ClickListener clickListener) {
        // One listener at a time; each call replaces the previous one.
        listener = clickListener;
        return this;
    }
}
