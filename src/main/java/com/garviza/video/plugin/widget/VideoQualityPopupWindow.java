/*
 * Small popup with four rows that each report a position code to a listener. The constructor
 * inflates one of two layouts, binds the rows through ButterKnife, and fixes the size and touch
 * behaviour. updateForPlayerMode then relabels the rows as playback speeds for the current player.
 * Clicks reach the click methods through the generated binding, which forwards each row to its
 * method.
 */
package com.garviza.video.plugin.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.zendanor.video.util.DensityUtil;

public class VideoQualityPopupWindow extends PopupWindow {

    @BindView(R.id.super_quality_rl)
    RelativeLayout mSuperQualityRl;

    @BindView(R.id.hd_quality_rl)
    RelativeLayout mHdQualityRl;

    @BindView(R.id.standard_quality_rl)
    RelativeLayout mStandardQualityRl;

    @BindView(R.id.smooth_quality_rl)
    RelativeLayout mSmoothQualityRl;
    /**
     * These are set only in the speed-layout branch of the constructor. updateForPlayerMode writes
     * to them, so it is only usable on a window built with an index other than 1.
     */
    private TextView mSuperQualityTv;
    private TextView mHdQualityTv;
    private TextView mStandardQualityTv;
    private TextView mSmoothQualityTv;

    /**
     * May be null, in which case the click methods do nothing.
     */
    private OnQualitySelectedListener listener;

    // index 1 shows the quality layout, anything else the speed layout
    public VideoQualityPopupWindow(Context ctx, int index) {
        super(ctx);
        View contentView;
        if (index == 1) {
            contentView = LayoutInflater.from(ctx).inflate(R.layout.video_quality_layout, null);
        } else {
            contentView = LayoutInflater.from(ctx).inflate(R.layout.video_spped_layout, null);
            mSuperQualityTv = contentView.findViewById(R.id.super_quality_tv);
            mHdQualityTv = contentView.findViewById(R.id.hd_quality_tv);
            mStandardQualityTv = contentView.findViewById(R.id.standard_quality_tv);
            mSmoothQualityTv = contentView.findViewById(R.id.smooth_quality_tv);
        }
        setContentView(contentView);
        // A non-null background lets the popup handle outside touches and dismiss itself.
        setBackgroundDrawable(new BitmapDrawable());
        // Binding runs after inflation. Whichever layout was inflated must contain all four row
        // ids, because the generated binding requires each one.
        ButterKnife.bind(this, contentView);
        setWidth(DensityUtil.dpToPx(136.0F));
        setHeight(DensityUtil.dpToPx(196.0F));
        // Not focusable, so the popup does not pull focus or the keyboard away from the window
        // beneath it, while outside touches still dismiss it.
        setFocusable(false);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public OnQualitySelectedListener getListener() {
        return listener;
    }

    @OnClick(R.id.hd_quality_rl)
    void clickHD() {
        if (listener != null) {
            listener.onQualitySelected(this, 1);
        }
    }

    @OnClick(R.id.smooth_quality_rl)
    void clickSmooth() {
        // The code follows the row's position, not its label: in SD card mode this row reads speed
        // 1 yet still reports 3.
        if (listener != null) {
            listener.onQualitySelected(this, 3);
        }
    }

    @OnClick(R.id.standard_quality_rl)
    void clickStandard() {
        if (listener != null) {
            listener.onQualitySelected(this, 2);
        }
    }

    @OnClick(R.id.super_quality_rl)
    void clickSuper() {
        if (listener != null) {
            listener.onQualitySelected(this, 0);
        }
    }

    public void setListener(OnQualitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Cloud mode shows all four rows as speeds 16, 8, 4 and 1. SD card mode hides the top row and
     * labels the rest 4, 2 and 1. Other modes keep the current labels.
     */
    public void updateForPlayerMode(PlayerPresenter.PlayerMode playerMode) {
        switch (playerMode) {
            case CLOUD_PLAYER_MODE:
                mSuperQualityRl.setVisibility(View.VISIBLE);
                mSuperQualityTv.setText(R.string.speed_16);
                mHdQualityTv.setText(R.string.speed_8);
                mStandardQualityTv.setText(R.string.speed_4);
                mSmoothQualityTv.setText(R.string.speed_1);
                break;
            case SD_CARD_PLAYER_MODE:
                mSuperQualityRl.setVisibility(View.GONE);
                mHdQualityTv.setText(R.string.speed_4);
                mStandardQualityTv.setText(R.string.speed_2);
                mSmoothQualityTv.setText(R.string.speed_1);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the selected item: 0 super, 1 HD, 2 standard, 3 smooth.
     */
    public interface OnQualitySelectedListener {
        void onQualitySelected(PopupWindow pw, int quality);
    }
}
