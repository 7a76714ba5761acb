/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a three-page swipeable
 * gesture guide, a row of page dots and ok/cancel buttons that report taps to one
 * OnButtonClickListener. The constructor inflates the layout and calls bindViews, which calls
 * buildPages last to create each page with a rounded-top image and tip text and to wire up the
 * ViewPager. The middle page's image view is kept in gestureAnimView, where
 * GestureAnimationHandler swaps two frames every 400 ms from window attach until dismiss or
 * detach. Setters return this, so calls can be chained after create.
 */
package com.garviza.video.plugin.c314.pspui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.face.adapter.GuidePagerAdapter;
import com.garviza.video.plugin.message.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.velravik.sdk.utils.LogUtil;

import java.util.ArrayList;

public class  GestureGuideDialog extends Dialog implements View.OnClickListener {

    /**
     * Image in the dialog's root layout, filled by setMainImage or later by loadImage.
     */
    RoundImageView mainImage;
    /**
     * title, messageText and otherMessageText are reassigned on every pass of buildPages.
     * Afterwards they hold the last page's views, so setTitleText, setMessage, setOtherMessage and
     * setMessageVisible change only that page.
     */
    TextView title;
    TextView messageText;
    TextView otherMessageText;
    TextView cancelButton;
    TextView okButton;
    View divider;
    private OnButtonClickListener listener;
    private int width;
    private int height;
    /**
     * Page drawables by index. buildPages loops over this array's length and reads pageTips at the
     * same index, so the two arrays must stay the same length. Index 1 is the animated page, and
     * GestureAnimationHandler later replaces its image.
     */
    private int[] pageImages = new int[]{R.drawable.img_gesture_call1,R.drawable.img_gesture_call,
            R.drawable.img_gesture_call1};
    private int[] pageTips = new int[]{R.string.gesture_guide_tip, R.string.gesture_guide_tip2, R.string.gesture_guide_tip3};
    private int[] pageOtherTips = new int[]{R.string.gesture_guide_other_tip, R.string
            .gesture_guide_other_tip, R.string.gesture_guide_other_tip};
    private ViewPager pager;
    private ViewGroup dotsLayout;
    private ArrayList<View> pages;
    private ImageView[] dots;
    private ImageView gestureImageView;
    private View pageView;
    /**
     * Image view of page 1. It is package-visible so GestureAnimationHandler can set each frame on
     * it.
     */
    ImageView gestureAnimView;
    /**
     * Bound to the main looper, so each frame's decode and setImageBitmap run on the UI thread.
     */
    private final Handler animHandler = new GestureAnimationHandler(this,Looper.getMainLooper());

    /**
     * Package-visible because GestureAnimationHandler reads resources through it.
     */
    Context context;



    /**
     * setContentView must run before bindViews, because bindViews finds the buttons, divider and
     * dot row through the dialog's own findViewById, which only searches content already set. The
     * window then gets a transparent background, full width and bottom gravity, and the decor
     * padding is zeroed so the layout reaches the screen edges.
     */
    public GestureGuideDialog(Context context) {
        super(context, R.style.common_dialog_style);
        this.context = context;
        View customView = getLayoutInflater().inflate(R.layout.gesture_guide_dialog_layout, null);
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

    public GestureGuideDialog setFitCenter() {
        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return this;
    }

    @Override
    public void dismiss() {
        // Each frame message posts the next one, so clearing the handler queue here is what stops
        // the loop.
        super.dismiss();
        animHandler.removeCallbacksAndMessages(null);
    }

    public GestureGuideDialog setTitleText(int id) {
        this.title.setText(id);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Routes taps by view id; clicks from any other view are ignored.
        if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
            this.onOkClicked();
        } else if (v.getId() == R.id.velravik_info_dialog_cancel_btn) {
            this.onCancelClicked();
        }
    }

    private void bindViews(View view) {
        mainImage = (RoundImageView) view.findViewById(R.id.img_psp_dialog);
        LogUtil.e("lll","width = " + width);
        pager = (ViewPager) view.findViewById(R.id.guide_page);
        dotsLayout = (ViewGroup) findViewById(R.id.layout_dot);
        cancelButton = (TextView) this.findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = (TextView) this.findViewById(R.id.velravik_info_dialog_ok_btn);
        divider = this.findViewById(R.id.line);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // buildPages uses pager and dotsLayout, so it must stay after their lookups.
        buildPages();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the frame loop. gestureAnimView exists by now because buildPages created page 1
        // during construction.
        animHandler.removeCallbacksAndMessages(null);
        // Frame 1 is sent at once. The removal just before it keeps a repeated attach from running
        // two interleaved loops.
        animHandler.sendEmptyMessage(1);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the loop before the window goes away, so no further frame is set on the detached
        // image view.
        animHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public GestureGuideDialog setMessage(int id) {
        this.messageText.setText(id);
        return this;
    }

    void onOkClicked() {
        // With no listener set the tap does nothing, and the dialog does not dismiss itself in
        // either case.
        if (null != listener) {
            listener.onButtonClick(this, okButton, PspEditDialog.ButtonType.OK);
        }

    }

    public GestureGuideDialog setOtherMessage(int mes) {
        otherMessageText.setText(mes);
        return this;
    }

    public GestureGuideDialog setMessageVisible(boolean visible) {
        messageText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    void onCancelClicked() {
        if (null != listener) {
            listener.onButtonClick(this, cancelButton, PspEditDialog.ButtonType.CANCEL);
        }

    }

    public GestureGuideDialog setOkText(int id) {
        okButton.setText(id);
        return this;
    }

    /**
     * Night mode is read by masking uiMode with UI_MODE_NIGHT_MASK and comparing the result with
     * UI_MODE_NIGHT_YES. Any other value selects the light text color.
     */
    public void buildPages() {
        pages = new ArrayList<View>();
        int current = getContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        boolean inNight = false;
        if (Configuration.UI_MODE_NIGHT_YES == current) {
            inNight = true;
        }
        for (int i = 0; i < pageImages.length; i++) {
            // Page 1 inflates g_guide_dialog_layout1 and keeps its image view as gestureAnimView.
            // Pages 0 and 2 inflate g_guide_dialog_layout, so gestureImageView ends up pointing at
            // page 2's view.
            if (i == 1) {
                pageView = getLayoutInflater().inflate(context.getResources().getLayout(R.layout
                        .g_guide_dialog_layout1), null);
                gestureAnimView = (ImageView) pageView.findViewById(R.id.m_image_view);
            } else {
                pageView = getLayoutInflater().inflate(context.getResources().getLayout(R.layout
                        .g_guide_dialog_layout), null);
                gestureImageView = (ImageView) pageView.findViewById(R.id.m_image_view);
            }
            messageText = (TextView) pageView.findViewById(R.id.velravik_info_dialog_message);
            title = (TextView) pageView.findViewById(R.id.title);
            otherMessageText = (TextView) pageView.findViewById(R.id.velravik_info_dialog_other_message);
            Resources resources = context.getResources();
            Bitmap originalBitmap = BitmapFactory.decodeResource(resources,
                    pageImages[i]);
            // Every page image is scaled to 540 by 380 pixels with 16-pixel rounded top corners,
            // the same size and radius used for the animation frames.
            Bitmap newBitmap = GestureGuideDialog.cropRoundedBitmap(originalBitmap,540, 380, 16, 0);
            ((ImageView) pageView.findViewById(R.id.m_image_view)).setImageBitmap(newBitmap);
            title.setText(R.string.gesture_guide);
            messageText.setText(pageTips[i]);
            int textColor = getContext().getResources().getColor(R.color.main_text_color_light);
            if (inNight) {
                textColor = getContext().getResources().getColor(R.color.main_text_color_dark);
            }
            title.setTextColor(textColor);
            messageText.setTextColor(textColor);
            otherMessageText.setText(" ");
            pages.add(pageView);
        }
        this.dots = new ImageView[this.pages.size()];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This one params object is passed to addView for every dot and becomes each dot's layout
        // params. So the 4 by 4 and 5 by 5 sizes set below are replaced by wrap-content with these
        // margins.
        params.setMargins(15, 8, 0, 0);
        for (int i = 0; i < pages.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(4, 4));
            dots[i] = imageView;
            // Dot 0 starts focused to match the pager's first page; the other dots start
            // unfocused.
            if (i == 0) {
                ImageView focusedImageView = new ImageView(context);
                focusedImageView.setLayoutParams(new LinearLayout.LayoutParams(5, 5));
                focusedImageView.setImageResource(R.drawable.indicator_focused);
                dots[i] = focusedImageView;
            } else {
                dots[i].setImageResource(R.drawable.indicator_unfocused);
            }
            dotsLayout.addView(dots[i], params);
        }
        pager.setAdapter(new GuidePagerAdapter(pages));
        pager.setOnPageChangeListener(new PageChangeListener());
    }

    public static GestureGuideDialog create(Context context) {
        return new GestureGuideDialog(context);
    }

    public GestureGuideDialog setListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public GestureGuideDialog setMainImage(int id) {
        mainImage.setImageResource(id);
        return this;
    }

    public GestureGuideDialog loadImage(String path) {
        // Glide is started with the application instance, so the request is not tied to the
        // dialog's activity. GestureImageTarget puts the decoded bitmap into mainImage when it
        // arrives.
        Glide.with(VelravikApplication.getInstance()).asBitmap().load("file://" + path).into(new GestureImageTarget(this));
        return this;
    }

    public GestureGuideDialog setCancelVisible(boolean visible) {
        this.cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider is hidden and shown together with the cancel button.
        this.divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Scales the bitmap to exactly newShortSizePixel by newLongSizePixel, using separate x and y
     * factors so the aspect ratio is not kept. It paints through a clamped shader into a new
     * ARGB_8888 bitmap: a rounded rectangle inset by bitmapBottomPadding, then two roundPx squares
     * over the bottom corners, so only the top corners stay rounded. Example: a 1080 by 760 source
     * with 540, 380, 16, 0 scales by 0.5 each way, and the squares cover x 524 to 540 and 0 to 16,
     * y 364 to 380. Null input returns null.
     */
    public static Bitmap cropRoundedBitmap(Bitmap bitmap, int newShortSizePixel, int
            newLongSizePixel, int roundPx, int bitmapBottomPadding) {
        if (bitmap == null) {
            return null;
        }
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        float scaleWidth = newShortSizePixel * 1.0f / originalWidth;
        float scaleHeight = newLongSizePixel * 1.0f / originalHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);
        Bitmap backgroundBitmap = Bitmap.createBitmap(newShortSizePixel, newLongSizePixel, Bitmap
                .Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader
                .TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        RectF rectF = new RectF(bitmapBottomPadding, bitmapBottomPadding, newShortSizePixel
                - bitmapBottomPadding, newLongSizePixel - bitmapBottomPadding);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        canvas.drawRect(rectF.right - roundPx, rectF.bottom - roundPx, rectF.right, rectF.bottom,
                paint);
        canvas.drawRect(0, rectF.bottom - roundPx, roundPx, rectF.bottom, paint);
        return backgroundBitmap;
    }


    public enum ButtonType {
        OK, CANCEL
    }

    /**
     * Callback for the ok and cancel buttons. The type passed is PspEditDialog.ButtonType, not this
     * class's own enum.
     */
    public interface OnButtonClickListener {
        void onButtonClick(GestureGuideDialog dialog, View clickedView, PspEditDialog.ButtonType type);
    }

    /**
     * Marks dots[position] focused and every other dot unfocused; for position 2 of 3, dots 0 and
     * 1 become unfocused.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            Log.d("lgw", "onPageSelected: " + position);
            for (int i = 0; i < dots.length; i++) {
                dots[position].setImageResource(R.drawable.indicator_focused);

                if (position != i) {
                    dots[i].setImageResource(R.drawable.indicator_unfocused);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }
}
