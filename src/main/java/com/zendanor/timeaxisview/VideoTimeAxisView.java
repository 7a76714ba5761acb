/*
 * Shows a vertical one-day time axis. A TimeRuler is drawn on the canvas with its record segments,
 * a fixed timestamp line and label sit over it, and a column of item views is placed by each
 * TimelineItem's startTime, with later times higher up. Items flow from allItems (everything
 * supplied) to currentItems (those left after dropping overlaps at the current zoom, carrying
 * merge counts) to onScreenItems (those inside a window four item slots past either edge). Each
 * on-screen item owns one attached view, reused from a small pool or inflated, and onLayout places
 * it at the item's pixelX..pixelY. All touches go to the ruler, and a released touch or finished
 * fling posts the record segments nearest the current time to TimeAxisListUpdater.
 */
package com.zendanor.timeaxisview;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.garviza.foundation.logger.Log;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class VideoTimeAxisView extends ViewGroup {

    public static final String TAG = "VTAV";

    /**
     * Fills an item view; bindItem runs each time a view is bound to an item, and bindLabels runs
     * for every attached view after merge counts are recomputed in updateItemsOnScaleEnd.
     */
    public interface ItemViewBinder<T> {

        void bindItem(TimeAxisViewHolder holder, T message);

        void bindLabels(TimeAxisViewHolder holder, T message);
    }

    /**
     * Receives item clicks; onLongClick is reached through handleLongClick, which drops calls that
     * come within 400 ms of the previous one.
     */
    public interface ItemClickListener<T> {

        void onClickItem(TimelineItem<T> item);

        void onClickItemInfoLabel(TimelineItem<T> item);

        void onClickItemImage(TimelineItem<T> item);

        void onLongClick();
    }

    /**
     * Gets the record segments near the current time, or null when there are none.
     */
    public interface ScrollEndListener {

        void onScrollEnd(@Nullable LinkedList<TimeRuler.RecordSegment> records);
    }

    public interface TimeChangedListener {

        void onTimeChanged(int newTime);
    }

    /**
     * Items held back by updateAllItems while the ruler is scaling; refreshItems sets this back to
     * null.
     */
    List<TimelineItem<?>> pendingItems;

    /**
     * Last non-zero measured height, so the remeasure work in onMeasure runs only when the height
     * changes.
     */
    int lastMeasuredHeight;

    /**
     * Every item supplied to updateAllItems, held by reference; clearItems replaces it with a new
     * list instead of clearing it, so the caller's list is left untouched.
     */
    List<TimelineItem<?>> allItems = new ArrayList<>();

    /**
     * Items kept at the current zoom after overlapping neighbours are folded into the item above
     * them.
     */
    private LinkedList<TimelineItem<?>> currentItems = new LinkedList<>();

    /**
     * Subset of kept items that lie inside the scroll window and have a view attached; its order
     * is restored with Collections.sort after changes.
     */
    private final LinkedList<TimelineItem<?>> onScreenItems = new LinkedList<>();

    /**
     * Views currently added as children for items; each carries its item under
     * vtav_item_view_data_id and its holder under vtav_item_view_holder_id.
     */
    private final LinkedList<View> attachedViews = new LinkedList<>();

    /**
     * Detached item views waiting for reuse; new entries go to the front and obtainRecycledView
     * takes from the back.
     */
    private final LinkedList<View> recycledViews = new LinkedList<>();

    TimeRuler ruler;

    private int rulerMinHeight;

    /**
     * Width of the ruler column, and the x position where the timestamp line and any untagged
     * child are laid out.
     */
    private int rulerWidth;

    int rulerHeight;

    private int rulerPadding;

    View timestampLine;

    TextView timestampLabel;

    private int timestampLineTop;

    private int timestampLabelTop;

    private int timestampLabelLeft;

    /**
     * X position of every item view, also added to hit rectangles in isHitInView.
     */
    private int imageLeftPadding;

    private int imageWidth;

    private int imageHeight;

    /**
     * Minimum vertical space required between two item views; any closer item is merged or
     * dropped.
     */
    private int imageGap;

    ItemClickListener itemClickListener;

    private ItemViewBinder<TimelineItem<?>> itemViewBinder;

    /**
     * One shared listener set on every bound item view; performClick in onItemClicked reaches it.
     */
    private final View.OnClickListener itemClickDispatcher = new TimeAxisClickListener(this);

    ScrollEndListener scrollEndListener;

    /**
     * Bottom edge of the scroll window: measured height plus the same four-slot margin that
     * scrollTopLimit applies above, for example 1000 + 280 = 1280.
     */
    private int scrollBottomLimit;

    /**
     * Negative top edge of the scroll window, four item slots above the view; with imageHeight 60
     * and imageGap 10 it is -(60 + 10) * 4 = -280.
     */
    private int scrollTopLimit;

    private int imageCornerRadius;

    /**
     * Set when items arrive before the first measure, so onLayout posts a refresh once sizes are
     * known.
     */
    private boolean needsScrollToTime;

    private boolean layoutAnimationEnabled = true;

    /**
     * Optional action passed to scrollToTime; releaseListeners drops it.
     */
    Runnable scrollCompleteAction;

    private Runnable pendingAction;

    private boolean loading;

    private int reservedWidth;

    /**
     * Template animators loaded once; each use clones them, because one Animator can target only
     * one view at a time.
     */
    private Animator fadeInAnimator;

    private Animator fadeOutAnimator;

    private Animator loadingAnimator;

    /**
     * The single running scrollToTime animation; a new scroll, a finger down, a pinch or detaching
     * cancels it.
     */
    private ValueAnimator scrollAnimator;

    /**
     * Reused by isHitInView so hit tests allocate no Rect per touch.
     */
    Rect hitRect = new Rect();

    /**
     * Glide transformation applied in order: center crop, then rounded corners of
     * imageCornerRadius.
     */
    com.bumptech.glide.load.MultiTransformation<Bitmap> imageTransformation;

    /**
     * Measured width divided by 0.8, set in onMeasure; a width of 720 gives 900.
     */
    float scaleFactor;

    public VideoTimeAxisView(Context context) {
        this(context, null);
    }

    public VideoTimeAxisView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The init order matters: scrollTopLimit in initRuler needs imageHeight and imageGap from
     * initResources, and the label text in initTimestamp reads ruler.currentTime. A ViewGroup
     * skips onDraw by default, so setWillNotDraw(false) is needed for the ruler to be drawn.
     */
    public VideoTimeAxisView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initResources(context);
        initRuler(context, attributeSet, defStyleAttr);
        initTimestamp(context);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ruler is drawn in onDraw, which runs before children are drawn, so item views and
        // the timestamp views appear on top of it.
        ruler.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int height = getMeasuredHeight();
        // Limits, scale factor and the ruler size are rebuilt only on a new non-zero height; a
        // width-only change keeps the old values.
        if (height > 0 && lastMeasuredHeight != height) {
            lastMeasuredHeight = height;
            // Depends on scrollTopLimit, which initRuler sets before the first measure.
            scrollBottomLimit = getMeasuredHeight() - scrollTopLimit;
            scaleFactor = getMeasuredWidth() / 0.8f;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            ruler.setSize(rulerWidth, getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Item views and loading placeholders are both RelativeLayouts; a plain Rect tag is
            // set only by addLoadingPlaceholder, which tells the two apart.
            if (child instanceof RelativeLayout) {
                Rect extra = (Rect) child.getTag();
                if (extra != null) {
                    // loading placeholder
                    child.layout(extra.left, extra.top, extra.right, extra.bottom);
                } else {
                    TimelineItem<?> message = (TimelineItem<?>) child.getTag(R.id.vtav_item_view_data_id);
                    if (message != null) {
                        // While the ruler moves, positions are recomputed on each layout pass so
                        // views follow the scroll offset and zoom.
                        if (ruler.scrolling || ruler.scaling) {
                            layoutItemPosition(message);
                        }
                        int leftPadding = imageLeftPadding;
                        // pixelX is used as the top edge and pixelY as the bottom, matching
                        // layoutItemPosition.
                        child.layout(leftPadding, message.pixelX, leftPadding + child.getMeasuredWidth(), message.pixelY);
                    }
                }
            } else if (child.getId() == R.id.vtav_timestamp_bg_line) {
                int left = rulerWidth;
                child.layout(left, timestampLineTop, left + child.getMeasuredWidth(), timestampLineTop + child.getMeasuredHeight());
            } else if (child.getId() == R.id.vtav_timestamp_label_id) {
                int left = timestampLabelLeft;
                child.layout(left, timestampLabelTop, left + child.getMeasuredWidth(), timestampLabelTop + child.getMeasuredHeight());
            } else {
                child.layout(rulerWidth, 0, rulerWidth + child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }

        if (needsScrollToTime) {
            // Reset before posting, so only one refresh is scheduled per updateAllItems call; the
            // 16 ms delay is about one frame at 60 Hz.
            needsScrollToTime = false;
            postDelayed(new TimeAxisRefreshRunnable(this), 16);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = wm.getDefaultDisplay();
        mDisplay.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Returns the spec size only for an EXACTLY spec, otherwise 0.
     */
    private int measureSpecSize(int measureSpec) {
        final int modeSpec = MeasureSpec.getMode(measureSpec);
        final int sizeSpec = MeasureSpec.getSize(measureSpec);

        return modeSpec == MeasureSpec.EXACTLY ? sizeSpec : 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseListeners();
        clearLoadingState();
    }

    /**
     * The holder is created once per view and cached in a tag, so recycled views keep theirs.
     * Rebinding replaces the data tag, which onLayout and onItemClicked read.
     */
    private void bindItemView(View view, TimelineItem<?> message) {
        view.setTag(R.id.vtav_item_view_data_id, message);
        TimeAxisViewHolder holder = (TimeAxisViewHolder) view.getTag(R.id.vtav_item_view_holder_id);
        if (holder == null) {
            holder = new TimeAxisViewHolder(view);
            view.setTag(R.id.vtav_item_view_holder_id, holder);
        }

        view.setOnClickListener(itemClickDispatcher);

        if (itemViewBinder != null) {
            itemViewBinder.bindItem(holder, message);
        }
    }

    public void setItemViewBinder(ItemViewBinder<TimelineItem<?>> binder) {
        itemViewBinder = binder;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnScrollEndListener(ScrollEndListener listener) {
        scrollEndListener = listener;
    }

    void setOnTimeChangedListener(TimeChangedListener listener) {
        ruler.timeChangeListener = listener;
    }

    public float getCurrentScale() {
        return ruler.zoomLevel;
    }

    public int getCurrentTime() {
        return ruler.currentTime;
    }

    @RequiresApi(api = 21)
    public VideoTimeAxisView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this(context, attributeSet, defStyleAttr);
    }

    private void initResources(Context context) {
        imageWidth = context.getResources().getDimensionPixelSize(R.dimen.vtav_img_width);
        imageHeight = context.getResources().getDimensionPixelSize(R.dimen.vtav_img_height);
        imageCornerRadius = context.getResources().getDimensionPixelSize(R.dimen.vtav_img_corner);
        imageGap = context.getResources().getDimensionPixelSize(R.dimen.vtav_img_gap);
        timestampLineTop = context.getResources().getDimensionPixelSize(R.dimen.vtav_ruler_default_padding);
        timestampLabelTop = context.getResources().getDimensionPixelSize(R.dimen.vtav_ts_top_margin);
        timestampLabelLeft = context.getResources().getDimensionPixelSize(R.dimen.vtav_ts_left_margin);
        fadeInAnimator = AnimatorInflater.loadAnimator(context, R.animator.vatv_item_fade_in);
        fadeOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.vatv_item_fade_out);
        loadingAnimator = AnimatorInflater.loadAnimator(context, R.animator.vatv_item_loading);
        imageTransformation = new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(imageCornerRadius));
    }

    private void initRuler(Context context, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.VideoTimeAxisView);
        rulerMinHeight = getResources().getDimensionPixelSize(R.dimen.vtav_ruler_min_height);
        // getInteger reads these attributes as plain integers in pixels, and the defaults are
        // dimension values already turned into pixels.
        rulerWidth = a.getInteger(R.styleable.VideoTimeAxisView_vtav_rulerWidth, getResources().getDimensionPixelSize(R.dimen.vtav_ruler_default_width));
        rulerHeight = a.getInteger(R.styleable.VideoTimeAxisView_vtav_rulerHeight, getResources().getDimensionPixelSize(R.dimen.vtav_ruler_default_height));
        imageLeftPadding = a.getInteger(R.styleable.VideoTimeAxisView_vtav_imageLeftPadding, getResources().getDimensionPixelSize(R.dimen.vtav_default_image_left_padding));
        rulerPadding = getResources().getDimensionPixelSize(R.dimen.vtav_ruler_default_padding);

        // The TypedArray is recycled just after this call, so TimeRuler has to read what it needs
        // from it inside its constructor.
        ruler = new TimeRuler(this, context, a, defStyleAttr);
        ruler.setRulerY(rulerPadding);

        scrollTopLimit = -(imageHeight + imageGap) * 4;
        a.recycle();
    }

    /**
     * Creates the 0.5 dp timestamp line and the label showing the ruler's current time, both added
     * as normal children. Item views are later inserted at index 0, so these two stay later in
     * child order and draw above the items.
     */
    private void initTimestamp(Context context) {
        timestampLine = new View(context);
        LayoutParams lineParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.vtav_line_width), TimeUtils.dipToPx(getContext(), 0.5f));
        timestampLine.setId(R.id.vtav_timestamp_bg_line);
        timestampLine.setLayoutParams(lineParams);
        timestampLine.setBackgroundColor(getResources().getColor(R.color.vtav_bg_ts_bg_color));
        addView(timestampLine);

        timestampLabel = new TextView(context);
        LayoutParams tsParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.vtav_ts_text_width), getResources().getDimensionPixelSize(R.dimen.vtav_ts_text_height));
        timestampLabel.setLayoutParams(tsParams);
        timestampLabel.setBackgroundResource(R.drawable.bg_time_axis_ts_label);
        timestampLabel.setTextSize(12.0f);
        timestampLabel.setTextColor(getResources().getColor(R.color.vtav_bg_ts_txt_color));
        timestampLabel.setGravity(Gravity.CENTER);
        timestampLabel.setText(TimeUtils.formatTimeWithSeconds(ruler.currentTime));
        timestampLabel.setId(R.id.vtav_timestamp_label_id);
        addView(timestampLabel);
    }

    /**
     * filterItemsByScale refills onScreenItems with the kept items inside the window and resets
     * merge counts, then each of those gets a view. It does not detach existing views, so callers
     * clear them first, as updateAllItems does through clearItems.
     */
    final void refreshItems() {
        pendingItems = null;
        needsScrollToTime = false;
        currentItems = filterItemsByScale(onScreenItems, true);
        addItemViewsToLayout();
        invalidate();
        requestLayout();
    }

    private boolean isItemOnScreen(TimelineItem<?> message) {
        // True when the item touches the widened window. Example with limits -280 and 1280, gap
        // 10: bottom -275 passes (-265 > -280), and top 1280 passes but 1281 fails.
        return message.pixelY + imageGap > scrollTopLimit && message.pixelX <= scrollBottomLimit;
    }

    /**
     * True when the item overlaps the visible area 0..height; used to choose animated adds and
     * removes over instant ones.
     */
    private boolean isItemInRange(TimelineItem<?> item) {
        return item.pixelY >= 0 && item.pixelX <= getMeasuredHeight();
    }

    /**
     * Refreshes only labels, through bindLabels, for every attached view that has both an item and
     * a holder.
     */
    private void bindItemView() {
        for (View view : attachedViews) {
            TimelineItem<?> message = (TimelineItem<?>) view.getTag(R.id.vtav_item_view_data_id);
            TimeAxisViewHolder holder = (TimeAxisViewHolder) view.getTag(R.id.vtav_item_view_holder_id);
            if (holder != null && message != null) {
                if (itemViewBinder != null) {
                    itemViewBinder.bindLabels(holder, message);
                }
            }
        }
    }

    /**
     * Turns startTime into pixels: seconds before the end of the day, divided by the zoom's tick
     * step, times pixels per tick, shifted by the scroll offset and the ruler's top. Example with
     * step 60, 10 pixels per tick, offset 0 and rulerY 20: startTime 85799 gives 600 / 60 * 10 +
     * 20 = 120 as pixelY, the bottom, and pixelX becomes 120 - imageHeight, the top.
     */
    private void layoutItemPosition(TimelineItem<?> item) {
        float yInterval = TimeRuler.TICK_STEPS[ruler.zoomIndex];
        // items are placed from the end of the day (top) towards its start (bottom)
        double yAxis = (86399 - item.startTime) / yInterval * ruler.pixelsPerTick - Math.abs(ruler.scrollOffset) + ruler.rulerY;
        item.pixelY = (int) Math.floor(yAxis);
        item.pixelX = item.pixelY - imageHeight;
    }

    /**
     * Drives the ruler's fling: each frame copies the scroller position into scrollOffset and lets
     * the ruler react. Once a fling reaches its final position, it is handled like a released
     * touch.
     */
    @Override
    public void computeScroll() {
        if (ruler.scroller.computeScrollOffset()) {
            ruler.scrollOffset = ruler.scroller.getCurrY();
            Log.d(TAG, " RulerFling . currentDistance =" + ruler.scrollOffset);
            ruler.onScrollChanged();
            if (ruler.flinging && ruler.scroller.getCurrY() == ruler.scroller.getFinalY()) {
                onTouchUp();
            }
        }
    }

    /**
     * Detaches the first attached view bound to an equal item at once. Its Glide load is cancelled
     * so a late image cannot land on the reused view, and the view is pooled, with the oldest ones
     * dropped past MAX_RECYCLED_VIEWS. removeViewInLayout skips requestLayout, so callers
     * relayout.
     */
    void removeItemView(TimelineItem<?> item) {
        Log.d(TAG, "removeItemViewWithAnimation=" + item);
        if (attachedViews.isEmpty()) {
            return;
        }
        Iterator<View> iterator = attachedViews.iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            TimelineItem<?> message = (TimelineItem<?>) view.getTag(R.id.vtav_item_view_data_id);
            if (!item.equals(message)) {
                continue;
            }
            TimeAxisViewHolder holder = (TimeAxisViewHolder) view.getTag(R.id.vtav_item_view_holder_id);
            if (holder != null) {
                Log.d(TAG, "cancel load img, PushMsg=" + message);
                com.bumptech.glide.Glide.with(getContext()).clear(holder.image);
            }
            iterator.remove();
            removeViewInLayout(view);
            recycledViews.addFirst(view);
            if (recycledViews.size() > MAX_RECYCLED_VIEWS) {
                recycledViews.removeLast();
            }
            break;
        }
    }

    /**
     * Starts a fade-out on the view bound to the item and cancels any earlier animation on that
     * item. This method leaves the view in attachedViews and in the layout; what happens at the
     * end is up to FadeOutAnimatorListener, which gets the item and the view.
     */
    private void removeItemWithAnimation(TimelineItem<?> toBeRemoved) {
        Log.d(TAG, "removeItemViewWithAnimation=" + toBeRemoved);
        for (View view :
                attachedViews) {
            TimelineItem<?> message = (TimelineItem<?>) view.getTag(R.id.vtav_item_view_data_id);
            if (!toBeRemoved.equals(message)) {
                continue;
            }
            TimeAxisViewHolder holder = (TimeAxisViewHolder) view.getTag(R.id.vtav_item_view_holder_id);
            if (holder != null) {
                Log.d(TAG, "cancel load img, PushMsg=" + message);
                com.bumptech.glide.Glide.with(getContext()).clear(holder.image);
            }
            if (toBeRemoved.animator != null) {
                toBeRemoved.animator.cancel();
                toBeRemoved.animator = null;
            }
            Animator animator = fadeOutAnimator.clone();
            toBeRemoved.animator = animator;
            animator.setTarget(view);
            animator.addListener(new FadeOutAnimatorListener(this, toBeRemoved, view));
            animator.start();
            break;
        }
    }

    /**
     * Inflated with the parent but not attached, so layout params are resolved while the caller
     * adds the view itself.
     */
    private View inflateNewItemView(LayoutInflater inflater, TimelineItem<?> message) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.li_time_axis_message_view_itm, this, false);
        bindItemView(view, message);
        return view;
    }

    /**
     * Any animation still running on the item is cancelled first, so a fade-out cannot finish
     * after the view has been shown again.
     */
    private void fadeInItemView(LayoutInflater inflater, TimelineItem<?> message) {
        if (message.animator != null) {
            message.animator.cancel();
            message.animator = null;
        }
        View view = inflateItemView(inflater, message);
        Animator animator = fadeInAnimator.clone();
        animator.setTarget(view);
        message.animator = animator;
        animator.addListener(new ClearAnimatorListener(this, message));
        animator.start();
    }

    /**
     * Attaches a view for one item without requesting layout. setAlpha(1) undoes any alpha left by
     * a fade on a reused view. Index 0 keeps the item behind the timestamp views.
     */
    private View inflateItemView(LayoutInflater inflater, TimelineItem<?> message) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
        View view = obtainRecycledView(message);
        if (view == null) {
            view = inflateNewItemView(inflater, message);
        }
        view.setAlpha(1.0f);
        bindItemView(view, message);
        addViewInLayout(view, 0, lp, true);
        attachedViews.add(view);
        return view;
    }

    /**
     * Attaches one view per on-screen item without any animation and without requesting layout;
     * reused views are rebound, and fresh ones are already bound by inflateNewItemView.
     */
    private void addItemViewsToLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
        for (TimelineItem<?> item : onScreenItems) {
            View view = obtainRecycledView(item);
            if (view == null) {
                view = inflateNewItemView(inflater, item);
            } else {
                bindItemView(view, item);
            }
            attachedViews.add(view);
            addViewInLayout(view, 0, lp, true);
        }
    }

    private void cancelScrollAnimation() {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
    }

    /**
     * Values outside 0..86399 are only flagged by the annotation here; the ruler receives them
     * unchanged.
     */
    public void setCurrentTime(@IntRange(from = 0, to = 86399) int timestamp) {
        ruler.setCurrentTime(timestamp);
    }

    public void setEnableLayoutAnimation(boolean enable) {
        this.layoutAnimationEnabled = enable;
    }

    /**
     * Out-of-range values are ignored. Example: 3725 s becomes 1 h, 125 s left becomes 2 min, and
     * 5 s remain, then setCurrentTimeHms recombines them.
     */
    public void setCurrentTimeSeconds(int timestamp) {
        if (timestamp < 0 || timestamp > 86399) {
            return;
        }
        int hour = timestamp / 3600;
        timestamp %= 3600;
        int minutes = timestamp / 60;
        timestamp %= 60;

        setCurrentTimeHms(hour, minutes, timestamp);
    }

    public void setCurrentTimeHms(int hours, int minutes, int seconds) {
        if (hours < 0 || hours > 23 || minutes < 0 || minutes > 59 || seconds < 0 || seconds > 59) {
            return;
        }
        setCurrentTime(hours * 3600 + minutes * 60 + seconds);
    }

    /**
     * Uses the device's local time of day from Calendar.
     */
    public void setCurrentTimeToNow() {
        Calendar today = Calendar.getInstance();
        setCurrentTimeHms(today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE), today.get(Calendar.SECOND));
    }

    /**
     * Null becomes an empty list, so the ruler's records are never null after this call; a
     * non-null list is kept by reference.
     */
    public void setVideoBlocks(LinkedList<TimeRuler.RecordSegment> records) {
        if (records == null) {
            ruler.records = new LinkedList<>();
        } else {
            ruler.records = records;
        }
        Log.d(TAG, "DebugLoading updateVideoBlocks");

        this.requestLayout();
        this.invalidate();
    }

    private void clearVideoBlocks() {
        ruler.records = new LinkedList<>();
        ruler.secondaryRecords = new LinkedList<>();
    }

    /**
     * Returns up to two segments around ruler.currentTime, the closest first, or null when there
     * are no records; a single record is returned alone. The search treats records as sorted by
     * descending startTime.
     */
    @Nullable
    private LinkedList<TimeRuler.RecordSegment> findNearestVideoBlocks() {
        if (ruler.records == null || ruler.records.isEmpty()) {
            return null;
        }
        LinkedList<TimeRuler.RecordSegment> nearest = new LinkedList<>();
        if (ruler.records.size() == 1) {
            nearest.addAll(ruler.records);
            return nearest;
        }
        List<TimeRuler.RecordSegment> videoResult = ruler.records;
        int seconds = ruler.currentTime;
        TimeRuler.RecordSegment medium = null;

        // binary search over records sorted by descending start time
        int from = 0;
        int to = videoResult.size() - 1;
        int median = 0;
        while (to > from) {
            // (from - to) is zero or negative and the shift rounds it down, so median falls in the
            // lower half: from 0 and to 3 give step -2 and median 1.
            int step = (from - to) >> 1;
            median = to + step;
            medium = videoResult.get(median);
            // In descending order a start later than the target means the target lies at higher
            // indices.
            if (medium.startTime > seconds) {
                from = median + 1;
            } else if (medium.startTime < seconds) {
                to = median;
            } else {
                nearest.add(medium);
                // On an exact start match, the neighbour at the previous index (the later-starting
                // one) is returned as well.
                int preIdx = (median - 1);
                if (preIdx >= 0) {
                    nearest.add(videoResult.get(preIdx));
                }
                return nearest;
            }
        }
        // Here 'large' is the entry after median (earlier start) and 'small' the one before it
        // (later start), falling back to medium at either end of the list.
        TimeRuler.RecordSegment large = median < videoResult.size() - 1 ? videoResult.get(median + 1) : medium;
        TimeRuler.RecordSegment small = median > 0 ? videoResult.get(median - 1) : medium;
        Log.d(TAG, "findNearestVideoBlock, s=" + large + ", m=" + medium + ", l=" + small);
        // If the earlier neighbour's segment already covers the current time, it is returned with
        // medium without comparing distances.
        if (TimeRuler.RecordSegment.containsTime(large, seconds)) {
            Log.save(TAG, "findNearestVideoBlock, small in range");
            nearest.add(large);
            nearest.add(medium);
            return nearest;
        }
        int smallDistance = Math.abs(seconds - small.startTime);
        int largeDistance = Math.abs(seconds - large.startTime);
        int mediumDistance = Math.abs(seconds - medium.startTime);
        Log.save(TAG, "findNearestVideoBlock, 2l=" + smallDistance + ", 2r=" + largeDistance + ", 2m=" + mediumDistance);
        // Distances are from startTime only. Trace: starts [300, 200, 100], time 150: the search
        // stops at median 1 (200), large is 100 and small is 300. If 100 does not cover 150, the
        // distances are 150, 50 and 50, and the tie goes to the else branch, giving [200, 100].
        if (smallDistance < largeDistance) {
            if (smallDistance < mediumDistance) {
                nearest.add(small);
                nearest.add(medium);
            } else {
                nearest.add(medium);
                nearest.add(small);
            }
        } else if (largeDistance < mediumDistance) {
            nearest.add(large);
            nearest.add(medium);
        } else {
            nearest.add(medium);
            nearest.add(large);
        }
        return nearest;
    }

    /**
     * With no records it goes to 43200 s (12:00:00); otherwise it goes to the startTime of the
     * last entry in records.
     */
    public void scrollToLastVideoBlock() {
        if (ruler.records == null || ruler.records.isEmpty()) {
            setCurrentTimeSeconds(43200);
        } else {
            setCurrentTimeSeconds(ruler.records.get(ruler.records.size() - 1).startTime);
        }
    }

    public void scrollToTime(int seconds) {
        scrollToTime(seconds, null);
    }

    /**
     * The action is stored before the range check, so an out-of-range call still replaces any
     * earlier action.
     */
    public void scrollToTime(int seconds, @Nullable Runnable onComplete) {
        scrollCompleteAction = onComplete;
        final int timestamp = seconds;
        if (timestamp < 0 || timestamp > 86399) {
            return;
        }
        int hour = timestamp / 3600;
        int tmpSeconds = timestamp % 3600;
        int minutes = tmpSeconds / 60;
        tmpSeconds %= 60;

        scrollToTimeHms(hour, minutes, tmpSeconds);
    }

    public void scrollToTimeHms(int hour, int minutes, int seconds) {
        if (hour < 0 || hour > 23 || minutes < 0 || minutes > 59 || seconds < 0 || seconds > 59) {
            return;
        }
        // Example for the duration: 600 s at 60 s per tick and 10 pixels per tick is 100 pixels;
        // over 1000 pixels of usable height that is 0.1 * 450 = 45 ms, raised to 50. Distances
        // longer than the usable height are capped at 450.
        float target = hour * 3600 + minutes * 60 + seconds;
        float distance = Math.abs(target - ruler.currentTime);
        // animation length follows the scrolled distance in pixels, kept within 50..450 ms
        int duration = Math.max(50, Math.min(450, (int) (distance / ruler.secondsPerTick * ruler.pixelsPerTick
                / (getMeasuredHeight() - rulerPadding) * 450.0f)));
        // Only one scroll animation runs; a new one starts from the current time rather than from
        // the old target.
        cancelScrollAnimation();
        scrollAnimator = ValueAnimator.ofInt(ruler.currentTime, (int) target);
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.setDuration(duration);
        scrollAnimator.removeAllUpdateListeners();
        scrollAnimator.addUpdateListener(new ScrollTimeUpdateListener(this, target));
        scrollAnimator.start();
    }

    /**
     * Largest pool size that removeItemView keeps.
     */
    private static final int MAX_RECYCLED_VIEWS = 8;

    /**
     * Delay used for handler message 0 when updateAllItems defers items during a scale; pending
     * messages are removed first, so only the latest set stays scheduled.
     */
    private static final long REMOVE_DELAY_MS = 48;

    Handler mainHandler = new TimeAxisUpdateHandler(this, Looper.getMainLooper());

    LinkedList<TimelineItem<?>> scaledItems = new LinkedList<>();

    LinkedList<TimelineItem<?>> spareItems = new LinkedList<>();

    /**
     * Recomputes merge counts for the given list. Each entry is first reset to a count of 1 and
     * its initial duration. Then allItems and the list are walked together: every other item whose
     * top lies above a list entry's bottom plus imageGap is charged to that entry. Example with
     * gap 10: A(top 0, bottom 60), B(top 40), C(top 200), list [A, C]: B counts for A since 40 <
     * 70, and C adds nothing. Both lists must advance top to bottom in the same order.
     */
    private void updateMergedData(LinkedList<TimelineItem<?>> onScreenItems) {
        Log.d(TAG, "updateListMergedData begin " + onScreenItems);
        for (TimelineItem<?> timelineItem : onScreenItems) {
            timelineItem.mergedCount = 1;
            timelineItem.duration = timelineItem.initialDuration;
        }
        int mergedCount = 0;
        int mergedDuration = 0;
        TimelineItem<?> cursor = null;
        for (int ai = 0, di = 0; ai < allItems.size() && di < onScreenItems.size(); ) {
            TimelineItem<?> allItem = allItems.get(ai);
            cursor = onScreenItems.get(di);
            if (allItem.pixelX < cursor.pixelY + imageGap) {
                if (!allItem.equals(cursor)) {
                    mergedCount++;
                    mergedDuration += allItem.initialDuration;
                }
                ai++;
            } else {
                // An item beyond the cursor closes the cursor's group; the walk then moves on to
                // the next list entry without moving ai.
                cursor.adjustDuration(mergedDuration, mergedCount);
                mergedCount = 0;
                mergedDuration = 0;
                di++;
            }
        }
        if (cursor == null) {
            return;
        }
        // The last cursor never reaches the closing branch when allItems runs out first, so its
        // total is applied here.
        if (mergedDuration != 0) {
            cursor.adjustDuration(mergedDuration, mergedCount);
        }

    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Drops all item state and detaches every item view into the pool; loading placeholders and
     * the timestamp views stay.
     */
    private void clearItems() {
        allItems = new LinkedList<>();
        if (!onScreenItems.isEmpty()) {
            onScreenItems.clear();
        }
        if (!currentItems.isEmpty()) {
            currentItems.clear();
        }
        recycleAttachedViews();
    }

    /**
     * Moves every attached view into the pool; unlike removeItemView, this adds all of them with
     * no size cap, and it requests no layout.
     */
    private void recycleAttachedViews() {
        if (attachedViews.isEmpty()) {
            return;
        }
        for (View view : attachedViews) {
            removeViewInLayout(view);
        }
        recycledViews.addAll(attachedViews);
        attachedViews.clear();
    }

    /**
     * Recomputes positions and keeps items inside the window, skipping any whose top is closer
     * than imageGap below the last kept item's bottom.
     */
    private LinkedList<TimelineItem<?>> buildVisibleItems(LinkedList<TimelineItem<?>> allItems) {
        LinkedList<TimelineItem<?>> visibleItems = new LinkedList<>();
        if (allItems.isEmpty()) {
            return visibleItems;
        }
        TimelineItem<?> pre = null;
        for (TimelineItem<?> item : allItems) {
            layoutItemPosition(item);
            if (isItemOnScreen(item)) {
                if (pre == null || item.pixelX >= pre.pixelY + imageGap) {
                    visibleItems.add(item);
                    pre = item;
                }

            }
        }
        return visibleItems;
    }

    public void setLoadingState(boolean isAnimating) {
        ruler.alarmMode = isAnimating;
        requestLayout();
        invalidate();
    }

    /**
     * Merges the items kept at the new zoom (scaledItems, filled in onScaleChanged) into the
     * on-screen set. Only items that fit into gaps without overlapping their neighbours are added,
     * so existing views stay put. The neighbours just outside the on-screen range in currentItems
     * bound the gaps at each end, unless they lie beyond the scroll window.
     */
    void updateItemsOnScaleEnd() {
        if (scaledItems.isEmpty() || onScreenItems.isEmpty()) {
            if (!currentItems.isEmpty()) {
                requestLayout();
                invalidate();
            }
            if (!allItems.isEmpty() && currentItems.isEmpty()) {
                Log.e(TAG, "onScaleEnd ERROR allItems is not empty but current list is EMPTY.");
            }
            return;
        }

        LinkedList<TimelineItem<?>> toBeAdded = new LinkedList<>();

        int firstOnScreenIndex = currentItems.indexOf(onScreenItems.getFirst());
        int lastOnScreenIndex = currentItems.indexOf(onScreenItems.getLast());

        TimelineItem<?> first = null;
        TimelineItem<?> last = null;

        if ((firstOnScreenIndex - 1 >= 0)) {
            first = currentItems.get(firstOnScreenIndex - 1);
            if (first.pixelX < scrollTopLimit) {
                first = null;
            }
        }

        if (lastOnScreenIndex != currentItems.size() - 1) {
            last = currentItems.get(lastOnScreenIndex + 1);
            if (last.pixelX > scrollBottomLimit) {
                last = null;
            }
        }

        // merge the rescaled items into the on-screen list where they fit between neighbours
        int i = 0, j = 0;
        TimelineItem<?> pre = first;
        // Two pointers: a candidate from scaledItems is added when it fits between pre and the
        // current on-screen item. A candidate equal to the on-screen item moves both pointers, one
        // ending at or above that item's bottom plus gap is skipped, and one lying below it moves
        // the on-screen pointer on.
        while (i < scaledItems.size() && j < onScreenItems.size()) {
            TimelineItem<?> timelineItem = scaledItems.get(i);
            TimelineItem<?> onScreenItem = onScreenItems.get(j);
            Log.d(TAG, "onScaleEnd loop item=" + timelineItem + ",current=" + onScreenItem + ",pre=" + pre);
            if ((pre == null && timelineItem.pixelY + imageGap <= onScreenItem.pixelX)
                    || (pre != null && timelineItem.pixelX >= pre.pixelY + imageGap
                    && timelineItem.pixelY + imageGap <= onScreenItem.pixelX)) {
                toBeAdded.add(timelineItem);
                i++;
                pre = timelineItem;
                continue;
            }
            if (timelineItem.equals(onScreenItem)) {
                i++;
            } else if (timelineItem.pixelX <= onScreenItem.pixelY + imageGap) {
                i++;
                continue;
            }
            j++;
            pre = onScreenItem;
        }

        // Candidates below the last on-screen item are added while each clears the previous tail
        // by more than imageGap and, when a next neighbour exists, ends more than imageGap above
        // it.
        TimelineItem<?> tail = onScreenItems.get(onScreenItems.size() - 1);
        for (; i < scaledItems.size(); i++) {
            TimelineItem<?> timelineItem = scaledItems.get(i);
            if (last == null) {
                if (timelineItem.pixelX > tail.pixelY + imageGap) {
                    toBeAdded.add(timelineItem);
                    tail = timelineItem;
                }
            } else if (timelineItem.pixelX > tail.pixelY + imageGap && timelineItem.pixelY + imageGap < last.pixelX) {
                Log.i(TAG, "onScaleEnd loop [ITEM] TAIL ==ADD==:" + timelineItem);
                toBeAdded.add(timelineItem);
                tail = timelineItem;
            }
        }

        if (!toBeAdded.isEmpty()) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            for (TimelineItem<?> item : toBeAdded) {
                // Only items that overlap the visible area fade in; others are attached instantly.
                if (layoutAnimationEnabled && item.pixelY > 0 && item.pixelX < getMeasuredHeight()) {
                    fadeInItemView(inflater, item);
                } else {
                    inflateItemView(inflater, item);
                }

                if (!currentItems.contains(item)) {
                    currentItems.add(item);
                }
            }

            this.onScreenItems.addAll(toBeAdded);
            Collections.sort(this.onScreenItems);
            Collections.sort(this.currentItems);
            // New items can absorb items that were merged elsewhere, so counts are rebuilt over
            // all of currentItems, and labels are then rebound from them.
            updateMergedData(currentItems);
            bindItemView();
            requestLayout();
            invalidate();
        }
        if (onScreenItems.isEmpty() && !allItems.isEmpty()) {
            Log.e(TAG, "unexpected result onScreenList.isEmpty() && !allItems.isEmpty()");
        }
    }

    /**
     * Syncs the on-screen set with the kept items that are now inside the window: new ones get
     * views (faded in when visible) and departed ones lose them (faded out when still visible).
     * The first two branches cover an empty result and an empty starting set without any
     * animation.
     */
    void updateWhenScroll() {
        LinkedList<TimelineItem<?>> visibleItems = buildVisibleItems(currentItems);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        if (visibleItems.isEmpty()) {
            recycleAttachedViews();
            onScreenItems.clear();
        } else if (onScreenItems.isEmpty()) {
            onScreenItems.addAll(visibleItems);
            addItemViewsToLayout();
        } else {
            for (TimelineItem<?> item : visibleItems) {
                if (onScreenItems.contains(item)) {
                    continue;
                }

                onScreenItems.add(item);

                if (isItemInRange(item)) {
                    fadeInItemView(inflater, item);
                } else {
                    inflateItemView(inflater, item);
                }
            }
            // Items leave onScreenItems here whether their view fades out or is detached at once.
            for (Iterator<TimelineItem<?>> iterator = this.onScreenItems.iterator(); iterator.hasNext(); ) {
                TimelineItem<?> item = iterator.next();
                if (!visibleItems.contains(item)) {
                    iterator.remove();
                    if (isItemInRange(item)) {
                        removeItemWithAnimation(item);
                    } else {
                        removeItemView(item);
                    }
                }
            }
            Collections.sort(this.onScreenItems);
            // drop items overlapping the one above them
            TimelineItem<?> pre = null;
            Iterator<TimelineItem<?>> iterator = onScreenItems.iterator();
            while (iterator.hasNext()) {
                TimelineItem<?> item = iterator.next();
                if (pre != null && item.pixelX < pre.pixelY + imageGap) {
                    iterator.remove();
                    // These are removed at once, with no animation.
                    removeItemView(item);
                }
                pre = item;
            }
            Log.i(TAG, "updateWhenScroll ===end=== [ITEM] onScreenListSize=" + onScreenItems.size());
        }
    }

    /**
     * Handles one step of a pinch. The new kept list is computed without touching merge counts,
     * and on-screen items that left the window or now overlap the item above them are removed.
     * currentItems is then rebuilt so that, inside the on-screen span, only the items already
     * shown stay; new ones are merged later by updateItemsOnScaleEnd. newIndex and newScale only
     * appear in the log.
     */
    void onScaleChanged(int newIndex, float newScale) {
        // Also refills scaledItems with the kept items inside the window, the list
        // updateItemsOnScaleEnd merges from.
        LinkedList<TimelineItem<?>> newCurrentList = filterItemsByScale(scaledItems, false);
        if (onScreenItems.isEmpty()) {
            if (!newCurrentList.isEmpty()) {
                currentItems.clear();
                currentItems.addAll(newCurrentList);
            }
            return;
        }
        for (Iterator<TimelineItem<?>> iterator = onScreenItems.iterator(); iterator.hasNext(); ) {
            TimelineItem<?> item = iterator.next();
            if (!isItemOnScreen(item)) {
                iterator.remove();
                removeItemView(item);
            }
        }
        LinkedList<TimelineItem<?>> nearMessages = new LinkedList<>();
        TimelineItem<?> prev = null;
        for (TimelineItem<?> msg : onScreenItems) {
            if (prev == null || msg.pixelX > prev.pixelY + imageGap) {
                prev = msg;
            } else {
                nearMessages.add(msg);
            }
        }

        if (!nearMessages.isEmpty()) {
            onScreenItems.removeAll(nearMessages);
            for (TimelineItem<?> message : nearMessages) {
                if (layoutAnimationEnabled && message.pixelX <= getMeasuredHeight() && message.pixelY > 0) {
                    removeItemWithAnimation(message);
                } else {
                    removeItemView(message);
                }
            }
        }

        if (onScreenItems.isEmpty()) {
            currentItems = newCurrentList;
        } else {
            currentItems = new LinkedList<>();

            TimelineItem<?> first = onScreenItems.getFirst();
            TimelineItem<?> last = onScreenItems.getLast();
            LinkedList<TimelineItem<?>> tailList = new LinkedList<>();
            // Kept items wholly above the first shown item go first, then the shown items, then
            // those wholly below the last; kept items in between are left out.
            for (TimelineItem<?> message : newCurrentList) {
                if (message.pixelY + imageGap < first.pixelX) {
                    currentItems.add(message);
                } else if (message.pixelX > last.pixelY + imageGap) {
                    tailList.add(message);
                }
            }
            currentItems.addAll(onScreenItems);

            if (!tailList.isEmpty()) {
                currentItems.addAll(tailList);
            }
        }

        if (currentItems.isEmpty() && !allItems.isEmpty()) {
            Log.e(TAG, "onScaleChanged newCurrentList is empty but there are messages,newScaleIndex=" + newIndex
                    + ",scaleFactor=" + newScale + ",newOnScreen " + scaledItems);
        }
    }

    /**
     * Recomputes every item's position and keeps an item only if its top lies more than imageGap
     * below the last kept item's bottom. Items in the window are also copied into result, which is
     * cleared first, except when allItems is empty, where it returns early and leaves result as it
     * was. With resetMerged, each dropped item is charged to the kept one above it and gets
     * adjustDuration(0, 0).
     */
    private LinkedList<TimelineItem<?>> filterItemsByScale(LinkedList<TimelineItem<?>> result, boolean resetMerged) {
        LinkedList<TimelineItem<?>> scaled = new LinkedList<>();

        if (allItems == null || allItems.isEmpty()) {
            return scaled;
        }

        int mergedCount = 0;
        int mergedDuration = 0;
        result.clear();

        TimelineItem<?> prev = null;
        for (Iterator<TimelineItem<?>> iterator = allItems.iterator(); iterator.hasNext(); ) {
            TimelineItem<?> item = iterator.next();
            layoutItemPosition(item);
            if (resetMerged) {
                item.mergedCount = 1;
                item.duration = item.initialDuration;
            }

            // an item overlapping the previous kept one is merged into it
            if (prev != null && item.pixelX <= prev.pixelY + imageGap) {
                if (resetMerged) {
                    mergedCount++;
                    mergedDuration += item.initialDuration;
                    item.adjustDuration(0, 0);
                }

                continue;
            }
            // Example with gap 10: A has bottom 100, B has top 105, so 105 <= 110 and B merges
            // into A; when C with top 200 is kept, A gets B's duration with a count of 1.
            // mergedCount grows only after prev is set, so prev is non-null here.
            if (mergedCount != 0) {
                prev.adjustDuration(mergedDuration, mergedCount);
            }
            scaled.add(item);
            if (isItemOnScreen(item)) {
                result.add(item);
            }
            prev = item;
            mergedCount = 0;
            mergedDuration = 0;
        }
        // The last kept item never meets a following kept item, so its pending merge is applied
        // here, with zeros when nothing followed it.
        if (resetMerged && prev != null) {
            prev.adjustDuration(mergedDuration, mergedCount);
        }

        if (scaled.isEmpty() && !allItems.isEmpty()) {
            Log.e(TAG, "ERROR filterMessagesOfScale  currentList.isEmpty() && !allItems.isEmpty() ");
        }

        return scaled;
    }

    void fadeOutUnused() {

    }

    /**
     * Calls within 400 ms of the previous call are dropped but still restart the window: calls at
     * 0, 300 and 600 ms fire only the first, because each gap is 300 ms.
     */
    public void handleLongClick() {
        long current = System.currentTimeMillis();
        if (current - lastClickTime < 400) {
            lastClickTime = current;
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onLongClick();
        }

        lastClickTime = System.currentTimeMillis();
    }

    public void clearRecycledViews() {
        recycledViews.clear();
    }

    public void onScrollStart() {

    }

    void onScaleStart() {
        // A pinch stops a running scrollToTime animation, as a finger press does.
        cancelScrollAnimation();
    }

    /**
     * Called when a touch is released and when a fling settles in computeScroll. The nearest
     * segments are found now, and the update is posted so it runs after the current event or
     * frame.
     */
    public void onTouchUp() {
        ruler.flinging = false;
        LinkedList<TimeRuler.RecordSegment> nearbyRecords = findNearestVideoBlocks();
        Log.d(TAG, "onUserTouchUp videoBlocks=" + nearbyRecords);
        post(new TimeAxisListUpdater(this, nearbyRecords));
    }

    /**
     * Taking every event keeps children from ever getting touches, so taps on items are resolved
     * by coordinates in onItemClicked rather than by the item views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // A new finger press stops any scrollToTime animation before the ruler handles the
        // gesture.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            cancelScrollAnimation();
        }
        return ruler.onTouchEvent(event);
    }

    public void clearLoadingState() {

    }

    /**
     * postInvalidate schedules the redraw through the view's message queue rather than drawing at
     * once.
     */
    public void setSecondaryRecords(LinkedList<TimeRuler.RecordSegment> records) {
        ruler.setSecondaryRecords(records);
        postInvalidate();
    }

    /**
     * Like resetList, and also clears the ruler's primary and secondary records.
     */
    public void resetAll() {
        Log.i(TAG, "resetAll");
        clearItems();
        clearVideoBlocks();
        Log.d(TAG, "DebugLoading resetAll hideLoading");
        clearLoadingState();
        requestLayout();
        invalidate();
    }

    public void resetList() {
        clearItems();
        Log.d(TAG, "DebugLoading resetList hideLoading");
        clearLoadingState();
        requestLayout();
        invalidate();
    }

    /**
     * Shows the timestamp views and ruler text again and removes all loading placeholders.
     */
    private void hideLoading() {
        Log.d(TAG, "DebugLoading hideLoading");
        loading = false;
        if (timestampLine != null && timestampLabel != null) {
            timestampLine.setVisibility(View.VISIBLE);
            timestampLabel.setVisibility(View.VISIBLE);
        }

        ruler.showTimeText();
        removeLoadingViews();
    }

    private void hideRulerTimeText() {
        ruler.hideTimeText();
    }

    /**
     * Placeholders are collected first and removed afterwards, because removing children while
     * indexing them would shift the remaining indices. Each placeholder's looping animator is
     * cancelled before its view is detached.
     */
    private void removeLoadingViews() {
        LinkedList<View> toBeRemovedViews = new LinkedList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object tag = child.getTag();
            if (tag instanceof Rect) {
                toBeRemovedViews.add(child);
            }
        }
        for (View view : toBeRemovedViews) {
            Object animTag = view.getTag(R.id.vtav_sample_view_anim_id);

            if (animTag instanceof Animator) {
                ((Animator) animTag).cancel();
            }
            removeViewInLayout(view);
        }
    }

    /**
     * The Rect tag marks the view as a placeholder and gives its bounds to onLayout; the animator
     * is kept in a tag so removeLoadingViews can cancel it. No layout is requested here.
     */
    private void addLoadingPlaceholder(Rect extra) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.li_time_axis_message_view_itm, this, false);
        view.setTag(extra);
        ((ImageView) view.findViewById(R.id.img)).setImageResource(R.drawable.default_video_preview);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
        addViewInLayout(view, 0, lp, true);
        Animator animator = loadingAnimator.clone();
        animator.setTarget(view);
        view.setTag(R.id.vtav_sample_view_anim_id, animator);
        animator.start();
    }

    /**
     * Old state is always cleared first. Before the first measure the list is only stored and a
     * refresh is posted from onLayout; during a pinch it waits in pendingItems behind handler
     * message 0; otherwise views are built at once. A null list just clears.
     */
    public void updateAllItems(List<TimelineItem<?>> newItems) {
        Log.d(TAG, "DebugLoading updateAllItems");
        clearItems();
        if (newItems == null) {
            requestLayout();
            invalidate();
            return;
        }
        if (getMeasuredHeight() == 0) {
            allItems = newItems;
            needsScrollToTime = true;
        } else if (ruler.scaling) {
            pendingItems = newItems;
            mainHandler.removeMessages(0);
            mainHandler.sendEmptyMessageDelayed(0, REMOVE_DELAY_MS);
        } else {
            allItems = newItems;
            refreshItems();
        }
    }

    public void setRulerEnabled(boolean enabled) {
        ruler.planMode = enabled;
        requestLayout();
        invalidate();
    }

    /**
     * Finds the first child holding an item whose hit rectangle contains the tap, then checks its
     * image, icon and type text in that order. The first visible part that was hit is stored on
     * item.view, and performClick sends the tap to itemClickDispatcher. A tap on another part of
     * the item does nothing.
     */
    public void onItemClicked(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        Log.d(TAG, "performItemClick x=" + x + ",y=" + y);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            Object messageTag = childAt.getTag(R.id.vtav_item_view_data_id);
            Object holderTag = childAt.getTag(R.id.vtav_item_view_holder_id);
            if (messageTag instanceof TimelineItem<?>) {
                TimelineItem<?> timelineItem = (TimelineItem<?>) messageTag;
                TimeAxisViewHolder holder = (TimeAxisViewHolder) holderTag;
                Rect rect = new Rect();
                childAt.getHitRect(rect);

                if (rect.contains(x, y)) {
                    Log.d(TAG, "performItemClick rect=" + rect + ",item=" + timelineItem);
                    if (holder.image.getVisibility() != GONE && isHitInView(timelineItem, holder.image, x, y)) {
                        Log.d(TAG, "performItemClick img");
                        timelineItem.view = holder.image;
                        childAt.performClick();
                        break;
                    }
                    if (holder.icon.getVisibility() != GONE && isHitInView(timelineItem, holder.icon, x, y)) {
                        Log.d(TAG, "performItemClick icon");
                        timelineItem.view = holder.icon;
                        childAt.performClick();
                        break;
                    }
                    if (holder.msgTypeText.getVisibility() != GONE && isHitInView(timelineItem, holder.msgTypeText, x, y)) {
                        timelineItem.view = holder.msgTypeText;
                        Log.d(TAG, "performItemClick type txt");
                        childAt.performClick();
                        break;
                    }
                }
            }
        }
    }

    /**
     * A part's hit rectangle is relative to the item view, so it is shifted by the same left and
     * top that onLayout used. Example: icon (10, 5, 40, 35), padding 16 and pixelX 200 give (26,
     * 205, 56, 235).
     */
    private boolean isHitInView(TimelineItem<?> message, View view, int x, int y) {

        view.getHitRect(hitRect);
        hitRect.left += imageLeftPadding;
        hitRect.right += imageLeftPadding;
        hitRect.top += message.pixelX;
        hitRect.bottom += message.pixelX;
        return hitRect.contains(x, y);
    }

    long lastClickTime = 0;

    /**
     * Runs on detach: stops the scroll animation and any fling and drops the completion action,
     * the click listener and the scroll-end listener. The item binder and the ruler's time
     * listener are kept.
     */
    public void releaseListeners() {
        cancelScrollAnimation();
        scrollCompleteAction = null;
        setItemClickListener(null);
        setOnScrollEndListener(null);
        if (!ruler.scroller.isFinished()) {
            ruler.scroller.forceFinished(true);
        }
    }

    @Nullable
    private View obtainRecycledView(TimelineItem<?> message) {
        if (recycledViews.isEmpty()) {
            return null;
        }

        return recycledViews.pollLast();
    }
}
