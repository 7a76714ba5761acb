/*
 * Shows a full-width agreement panel at the bottom of the screen that works like
 * DeviceTermsDialog. OK stays unclickable until the checkbox, whose state is kept in its view tag,
 * is ticked. initViews builds a sentence with terms and privacy links backed by TermsAlarmLinkSpan
 * and PrivacyAlarmLinkSpan. onClick reports OK and Cancel to the single ClickListener with a
 * ButtonType. createWithTitle and create build the dialog, and the setters return this for
 * chaining.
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
import android.widget.ImageView;
import android.widget.TextView;

import app.VelravikApplication;

import com.garviza.video.plugin.R;

public class PrivacyAlarmDialog extends Dialog implements View.OnClickListener {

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
        void onButtonClicked(PrivacyAlarmDialog dialog, View btn, ButtonType buttonType);
    }

    private TextView titleText;
    private TextView contentText;
    private TextView privacyText;
    private ImageView checkbox;
    /**
     * Found in initViews and handed to the listener as the tapped button.
     */
    CheckedTextView okButton;
    CheckedTextView cancelButton;

    /**
     * Package-private so the two link spans can start activities and read colours through it.
     */
    Context context;

    private ClickListener listener;

    public PrivacyAlarmDialog(Context context) {
        super(context, R.style.common_dialog_style);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.privacy_alarm_popup, null);
        // WRAP_CONTENT lets the panel be as tall as its layout needs, while the window attributes
        // below make it full width and pin it to the bottom.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        // Must follow setContentView, since initViews finds buttons through the dialog's own
        // findViewById.
        initViews(view);
        setCanceledOnTouchOutside(false);
    }

    public PrivacyAlarmDialog setTitleText(String ts) {
        if (titleText == null || ts == null) {
            return this;
        }
        titleText.setText(ts);
        return this;
    }

    public PrivacyAlarmDialog setTitleRes(int resid) {
        if (titleText == null) {
            return this;
        }
        titleText.setText(resid);
        return this;
    }

    /**
     * Does nothing if the layout has no content view with this id.
     */
    public PrivacyAlarmDialog setContentRes(int resid) {
        if (contentText == null) {
            return this;
        }
        contentText.setText(resid);
        return this;
    }

    /**
     * Does nothing without a listener. The dialog is not dismissed here, so the listener must
     * close it.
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

        if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
            notifyOk();
        } else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
            notifyCancel();
        }else if (v.getId() == R.id.img_checkbox_agree){
            // The tag holds 1 for ticked and 0 for unticked. The cast only works because initViews
            // seeds the tag with 0 before any click.
            int isCheck = (int) checkbox.getTag();
            if (isCheck == 1) {
                checkbox.setImageResource(R.drawable.ic_check_off);
                checkbox.setTag(0);
                // Unticking disables OK and greys its text. The button's checked flag is set
                // opposite to the checkbox.
                okButton.setChecked(true);
                okButton.setTextColor(context.getResources().getColor(R.color.main_text_third_color_dark));
                okButton.setClickable(false);
            } else {
                checkbox.setImageResource(R.drawable.ic_check_on);
                checkbox.setTag(1);
                okButton.setTextColor(context.getResources().getColor(R.color.hm_primary_blue));
                okButton.setChecked(false);
                okButton.setClickable(true);
            }
        }
    }

    /**
     * Assembles the base agreement string, the agreement link, the already-read text and the
     * privacy link in that order, then enables link touches.
     */
    private void initViews(View view) {
        titleText = view.findViewById(R.id.velravik_setting_alarm_popup_title);
        contentText = view.findViewById(R.id.tv_privacy_content);
        privacyText = view.findViewById(R.id.tv_privacy);

        cancelButton = findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton =  findViewById(R.id.velravik_info_dialog_ok_btn);
        checkbox =  findViewById(R.id.img_checkbox_agree);

        checkbox.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        checkbox.setTag(0);
        // Placed after setOnClickListener, which would otherwise make OK clickable again.
        okButton.setClickable(false);
        privacyText.setText(R.string.garviza_term_service_agree);
        String privacyStr = context.getString(R.string.garviza_privacy);
        String agreementStr = context.getString(R.string.garviza_user_agreement);
        String aleayRead = context.getString(R.string.already_read);

        SpannableString privacySpannable = new SpannableString(privacyStr);
        SpannableString agreementSpannable = new SpannableString(agreementStr);

        PrivacyAlarmLinkSpan privacyChangedLinkSpan = new PrivacyAlarmLinkSpan(this);

        // The span covers the full string, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps it from
        // covering text added around it.
        privacySpannable.setSpan(privacyChangedLinkSpan, 0, privacyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TermsAlarmLinkSpan termsChangedLinkSpan = new TermsAlarmLinkSpan(this);

        agreementSpannable.setSpan(termsChangedLinkSpan, 0, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyText.append(agreementSpannable);
        privacyText.append(aleayRead);
        privacyText.append(privacySpannable);
        // Without LinkMovementMethod the spans are drawn but never receive taps.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only UI_MODE_NIGHT_YES returns true. An undefined mode falls out of the switch as false.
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
     * 创建一个PrivacyAlarmDialog，并将title属性设置为指定值
     */
    public static PrivacyAlarmDialog createWithTitle(Context context, String title) {
        // setTitle sets the Dialog window title, while setTitleText fills the layout's title view.
        // A null title skips the latter.
        PrivacyAlarmDialog dialog = new PrivacyAlarmDialog(context);
        dialog.setTitle(title);
        dialog.setTitleText(title);
        return dialog;
    }

    /**
     * 创建一个PrivacyAlarmDialog
     */
    public static PrivacyAlarmDialog create(Context context) {
        return new PrivacyAlarmDialog(context);
    }


    /**
     * 设置用户点击回调事件
     *
     * @param clickListener {@link ClickListener}
     */
    public PrivacyAlarmDialog setListener(ClickListener clickListener) {
        // Replaces any earlier listener. Passing null silences both buttons.
        listener = clickListener;
        return this;
    }
}
