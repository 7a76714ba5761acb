package com.velravik.player.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velravik.player.listener.PlayerStatusListener;

/**
 * A frame that lays its overlays over the video it holds: a thumbnail or cover image, a loading
 * progress, a retry button, and tip and hint texts. The overlays are created when first needed.
 */
public class Attacher extends FrameLayout {

    /**
     * Loading progress ticks up to waitProgress while the video connects; playing jumps it to the
     * end and hides the overlays.
     */
    int reCount;
    int waitProgress = 90;
    protected ProgressBar loadingView;
    ImageView thumbnailView;
    RelativeLayout retryLayout;
    protected ImageView retryButton;
    TextView tipView;
    TextView hintView;
    protected boolean newGravityMode;
    final AttacherHandler handler = new AttacherHandler(this);

    public Attacher(Context context) {
        super(context);
    }

    public Attacher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Attacher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsNewGravityMode(boolean newGravityMode) {
        this.newGravityMode = newGravityMode;
    }

    private ImageView ensureThumbnailView() {
        if (thumbnailView == null) {
            thumbnailView = new ImageView(getContext());
            thumbnailView.setBackgroundColor(Color.BLACK);
            // the new gravity mode fills the frame; otherwise the whole image is fitted in
            thumbnailView.setScaleType(newGravityMode ? ImageView.ScaleType.CENTER_CROP
                    : ImageView.ScaleType.FIT_CENTER);
            addView(thumbnailView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return thumbnailView;
    }

    /**
     * Shows the thumbnail at url over the video; a null or empty url shows a black frame.
     */
    public void showImage(String url) {
        ImageView view = ensureThumbnailView();
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(url).into(view);
        }
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
    }

    public void hideThumbnail() {
        if (thumbnailView != null) {
            thumbnailView.setVisibility(View.GONE);
        }
    }

    public void showCoverImage(Bitmap bitmap, boolean show) {
        ImageView view = ensureThumbnailView();
        view.setImageBitmap(bitmap);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCoverImage(Drawable drawable, boolean show) {
        ImageView view = ensureThumbnailView();
        view.setImageDrawable(drawable);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the loading progress; with reCount the progress starts again from 0.
     */
    public void showLoading(boolean reCount) {
        if (loadingView == null) {
            // a bar that shows how far connecting has come
            loadingView = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            loadingView.setMax(100);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.setMargins(48, 0, 48, 0);
            addView(loadingView, params);
        }
        if (reCount) {
            this.reCount = 0;
        }
        loadingView.setProgress(this.reCount);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.bringToFront();
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
    }

    public void restartLoading() {
        showLoading(true);
    }

    public void dismissLoading() {
        handler.removeMessages(2);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The first frame is drawn: the thumbnail and loading progress go away.
     */
    public void onPlayingStarted() {
        reCount = 100;
        handler.removeMessages(2);
        handler.sendEmptyMessage(3);
    }

    private void ensureRetryLayout(int index, PlayerStatusListener listener) {
        if (retryLayout == null) {
            retryLayout = new RelativeLayout(getContext());
            retryLayout.setBackgroundColor(Color.BLACK);
            retryButton = new ImageView(getContext());
            retryButton.setImageResource(android.R.drawable.ic_menu_rotate);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            retryLayout.addView(retryButton, buttonParams);
            retryLayout.setVisibility(View.GONE);
            addView(retryLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        retryButton.setOnClickListener(new ScreenClickListener(this, listener, index));
    }

    /**
     * Shows the retry button for the item at index; a click hands index to listener.
     */
    public void showRetry(int index, PlayerStatusListener listener) {
        dismissLoading();
        ensureRetryLayout(index, listener);
        retryLayout.setVisibility(View.VISIBLE);
        retryLayout.bringToFront();
    }

    /**
     * Loading starts for the item at index; the retry button, should it be shown, retries it.
     */
    public void connect(int index, PlayerStatusListener listener) {
        ensureRetryLayout(index, listener);
        retryLayout.setVisibility(View.GONE);
        showLoading(true);
    }

    void notifyRetry(PlayerStatusListener listener, int index) {
        handler.sendEmptyMessage(4);
        showLoading(true);
        if (listener != null) {
            listener.onStatusChanged(index);
        }
    }

    public void showMessage(String message) {
        post(new OfflineViewRunnable(this, message));
    }

    public void showNoData() {
        post(new WaitingViewRunnable(this));
    }

    /**
     * Hides every overlay and stops the loading progress.
     */
    public void resetScreen() {
        handler.removeMessages(2);
        post(new AttacherHideViewsTask(this));
    }
}
