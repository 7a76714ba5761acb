/*
 * Shows a centred agreement popup whose OK button stays inactive until the user ticks a checkbox.
 * The constructor sizes the window, then calls initViews, which routes every click to onClick and
 * builds the consent sentence with two clickable spans that open the terms and privacy screens.
 * onClick passes OK and Cancel taps, with the matching ButtonType, to the one ClickListener set
 * through setListener. It also toggles the checkbox state kept in the checkbox's view tag. The
 * setters return this, so calls can be chained after create, and updateProductName picks the title
 * from the device model.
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
import com.garviza.video.plugin.c314.util.ScreenUtils;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceHelper;

public class DeviceTermsDialog extends Dialog implements View.OnClickListener {

    public enum ButtonType {
        OK,
        CANCEL
    }

    /**
     * Receives the OK and Cancel taps. Only one listener is held, so a later setListener call
     * replaces the earlier one.
     */
    public interface ClickListener {
        /**
         * 当用户点击Dialog中的按钮时调用的接口
         *
         * @param dialog     Dialog对象
         * @param btn        点击的按钮
         * @param buttonType 点击按钮对应的事件名称(确定，取消等)
         */
        void onButtonClicked(DeviceTermsDialog dialog, View btn, ButtonType buttonType);
    }

    private TextView titleText;
    private TextView contentText;
    private TextView privacyText;
    private ImageView checkbox;
    /**
     * Assigned in initViews and passed as the btn argument by notifyOk and notifyCancel.
     */
    CheckedTextView okButton;
    CheckedTextView cancelButton;

    /**
     * Package-private because DevicePrivacyLinkSpan and DeviceTermsLinkSpan read it to start
     * activities and resolve colours.
     */
    Context context;

    private ClickListener listener;

    public DeviceTermsDialog(Context context) {
        super(context, R.style.common_dialog_style);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.privacy_alarm_popup2, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer division sizes the window. On a 1080 by 1920 screen the width is 540 and the
        // height is 1920 / 5 * 4 = 1536. Dividing before multiplying drops the remainder, so a
        // height of 1924 also gives 1536.
        int width = ScreenUtils.getScreenWidth(context) / 2;
        int height = ScreenUtils.getScreenHeight(context) / 5 * 4;
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // initViews must run after setContentView, because it finds the buttons through the
        // dialog's findViewById, which searches the installed content.
        initViews(view);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Each setter does nothing if its view was not found. A null string also leaves the current
     * title unchanged, because setText is skipped.
     */
    public DeviceTermsDialog setTitleText(String ts) {
        if (titleText == null || ts == null) {
            return this;
        }
        titleText.setText(ts);
        return this;
    }

    public DeviceTermsDialog setTitleRes(int resid) {
        if (titleText == null) {
            return this;
        }
        titleText.setText(resid);
        return this;
    }

    public DeviceTermsDialog setContentRes(int resid) {
        if (contentText == null) {
            return this;
        }
        contentText.setText(resid);
        return this;
    }

    /**
     * Both notify methods do nothing when no listener is set. Neither dismisses the dialog, so
     * closing it is up to the listener.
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
        } else if (v.getId() == R.id.img_checkbox_agree) {
            // The tag holds 1 when ticked and 0 when not. It is seeded with 0 in initViews, since
            // casting a missing tag to int would throw.
            int isCheck = (int) checkbox.getTag();
            if (isCheck == 1) {
                checkbox.setImageResource(R.drawable.ic_check_off);
                checkbox.setTag(0);
                // Unticking greys the OK text and makes OK unclickable, so notifyOk cannot fire
                // until the box is ticked again. The button's checked flag runs opposite to the
                // checkbox: true here, false when ticked.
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
     * Finds the views, wires click handling and builds the consent sentence in a fixed order: the
     * base string, the user agreement link, the already-read text, then the privacy link.
     */
    private void initViews(View view) {
        titleText = view.findViewById(R.id.velravik_setting_alarm_popup_title);
        contentText = view.findViewById(R.id.tv_privacy_content);
        privacyText = view.findViewById(R.id.tv_privacy);

        // These three are found through the dialog rather than the inflated view. Both search the
        // same tree once setContentView has run.
        cancelButton = findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = findViewById(R.id.velravik_info_dialog_ok_btn);
        checkbox = findViewById(R.id.img_checkbox_agree);

        checkbox.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        checkbox.setTag(0);
        // setOnClickListener marks a view clickable, so disabling OK must come after it for the
        // button to start out inactive.
        okButton.setClickable(false);
        privacyText.setText(R.string.garviza_term_service_agree);
        String privacyStr = context.getString(R.string.garviza_privacy);
        String agreementStr = context.getString(R.string.garviza_user_agreement);
        String aleayRead = context.getString(R.string.already_read);

        SpannableString privacySpannable = new SpannableString(privacyStr);
        SpannableString agreementSpannable = new SpannableString(agreementStr);

        DevicePrivacyLinkSpan privacyChangedLinkSpan = new DevicePrivacyLinkSpan(this);

        // The span runs from 0 to the string's length, so the whole privacy label is tappable.
        // EXCLUSIVE_EXCLUSIVE stops it from spreading over text inserted at either end.
        privacySpannable.setSpan(privacyChangedLinkSpan, 0, privacyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        DeviceTermsLinkSpan termsChangedLinkSpan = new DeviceTermsLinkSpan(this);

        agreementSpannable.setSpan(termsChangedLinkSpan, 0, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Appending a SpannableString keeps its span, so the agreement link stays tappable inside
        // privacyText.
        privacyText.append(agreementSpannable);
        privacyText.append(aleayRead);
        privacyText.append(privacySpannable);
        // LinkMovementMethod routes touches on the text to the ClickableSpans. Without it, tapping
        // a link does nothing.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Sets the title from the device model. The first matching check wins, so earlier checks take
     * priority. A device matching the HQ8C25K check keeps whatever title is already shown.
     */
    public void updateProductName(Device device) {
        if (DeviceHelper.isGDDevice(device)) {
            titleText.setText(R.string.product_name_gd);
            return;
        }

        if (DeviceHelper.isHQ5sDevice(device)) {
            titleText.setText(R.string.product_name_hq5s);
            return;
        }

        if (DeviceHelper.isHQ8C25KDevice(device)) {
            return;
        }


        if (DeviceHelper.isDZDevice(device)) {
            titleText.setText(R.string.product_name_dz);
            return;
        }
        if (DeviceHelper.isHQ8Device(device)) {
            titleText.setText(R.string.product_name_hq8);
            return;
        }
        if (DeviceHelper.isRQ3LDevice(device)) {
            titleText.setText(R.string.product_name_rq3l);
            return;
        }
        if (DeviceHelper.isHQ3Device(device)) {
            titleText.setText(R.string.product_name_hq3);
            return;
        }

        // A device matching none of the checks gets the default product name.
        titleText.setText(R.string.product_name_defluat);
    }

    /**
     * Masks the application's current uiMode down to its night bits. An undefined night mode
     * matches neither case and counts as day.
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
     * 创建一个DeviceTermsDialog
     */
    public static DeviceTermsDialog create(Context context) {
        // Returns a dialog that is already sized and wired. Callers chain setListener onto it.
        return new DeviceTermsDialog(context);
    }


    /**
     * 设置用户点击回调事件
     *
     * @param clickListener {@link ClickListener}
     */
    public DeviceTermsDialog setListener(ClickListener clickListener) {
        listener = clickListener;
        return this;
    }


    public void checkDevice(Device device) {
        if (DeviceHelper.isGDDevice(device)) {
            return;
        }
    }
}
