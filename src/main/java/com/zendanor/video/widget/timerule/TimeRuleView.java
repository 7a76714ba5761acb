/*
 * A one-day time ruler that can be scrolled, flung and pinch-zoomed, showing recorded-video spans
 * and warning-message thumbnails with their icons. Drags, flings and setters change a pixel offset
 * `scroll`. clampScrollAndNotify turns that offset into `currentTime` (scroll / unitGap *
 * unitSeconds), reports it to OnTimeChangedListener and requests a redraw. onScale picks a zoom
 * step that sets unitSeconds and unitGap. When orientation equals ORIENTATION_VERTICAL, time runs
 * along the x axis; any other value lays time out along y, with 24:00 at the top. Warning taps are
 * hit-tested against drawWarnIndex, which drawWarnBitmaps refills on each frame, so hit results
 * depend on the last draw.
 */
package com.zendanor.video.widget.timerule;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.ui.Utils;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.util.DelayedTask;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.timeline.TimelineRecord;
import com.zendanor.video.widget.timeline.TimelineUtil;
import com.zendanor.video.widget.timeline.listener.ControlListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * All scroll, zoom and hit-test math shares one conversion: a second of the day maps to pixels
 * through partGap = unitGap / unitSeconds, offset by `scroll`. Touch handling, computeScroll and
 * onDraw all read and write the same fields, so they must run on the UI thread. Setters that end
 * with postInvalidate only ask for a redraw.
 */
public class TimeRuleView extends TimeRuleBaseView {
    private static final String TAG = "TimeRuleView";
    private static final boolean DEBUG_ENABLED = true;
    /**
     * The ruler covers 0 to SECONDS_PER_DAY inclusive, so the last tick at 86400 is labelled
     * "24:00".
     */
    public static final int SECONDS_PER_DAY = 86400;
    /* 初始时间 */
    public static final int DEFAULT_CURRENT_TIME = 0;

    /**
     * Converted to pixels in the constructor as bitmapWidth; thumbnail height is bitmapWidth * 9 /
     * 16, so 300 px wide gives 168 px after integer division.
     */
    private static final float DEFAULT_WIDTH_DP = 100f;
    private static final float DEFAULT_GAP_DP = 8f;
    private static final float ICON_SIZE_DP = 64f;

    /**
     * Static, yet each constructor reassigns it, so the last view constructed sets the value for
     * all instances. It positions the stranger-face label this far in from the right edge.
     */
    private static int FACE_ICON_SIZE;

    public static final int MODE_DEFAULT = 0;
    /**
     * Any other orientation value, including the default 0, takes the branches where time runs
     * along y and the listener receives SECONDS_PER_DAY minus currentTime.
     */
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;

    /**
     * Used for ALERT_RECORD and CLIPS spans when drawWarnAll is set; plan records keep
     * recordColor.
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#88007dff");

    // unit: second
    private static int[] STEP_SECONDS = new int[]{10, 10, 10, 10, 60, 60, 5 * 60, 5 * 60, 15 * 60, 15 * 60, 15 * 60, 15 * 60, 15 * 60, 15 * 60};
    /**
     * Indexed by stepIndex in step with STEP_SECONDS and SCALE_LEVELS, all three holding 14
     * entries. At index 4, ticks are 60 s apart and a label is drawn every 300 s, which is every
     * fifth tick.
     */
    private static int[] TEXT_INTERVAL_SECONDS = new int[]{60, 60, 2 * 60, 4 * 60, 5 * 60, 10 * 60, 30 * 60, 30 * 60, 60 * 60, 2 * 60 * 60, 3 * 60 * 60, 4 * 60 * 60, 5 * 60 * 60, 6 * 60 * 60};

    /* 刻度尺的相关属性 */
    private float hourTickLength;
    /**
     * A tick at a multiple of 3600 s gets hourTickLength, one at another multiple of 60 s gets
     * this length, and the rest get minorTickLength.
     */
    private float mediumTickLength;
    private float minorTickLength;
    /**
     * Stroke width for ruler ticks; the default is 1 px when the attribute is absent.
     */
    private float gridStrokeWidth;
    private int rulerColor;

    /* 文字颜色，字号 */
    private int textColor;
    /**
     * Also feeds the x position of the record column (paddingStart + 40 + textSize + label width),
     * so changing it moves the bars, the thumbnails and the tap areas together.
     */
    private float textSize;
    /* 时间文字左右距离 */
    private float paddingStart;

    /*信任人脸文字颜色*/
    private int primaryColor;
    /**
     * Read from the same attribute index as textSize, only with a different default; used by
     * faceTextPaint.
     */
    private float warnTextSize;

    private OnTimeChangedListener timeChangedListener;

    /**
     * Sorted in place by setTimePartList before it is stored.
     */
    private List<TimePart> timePartList;
    private List<Bitmap> bitmapPartList;

    /**
     * Seconds under the scroll origin. In the y-axis layout the listener receives SECONDS_PER_DAY
     * minus this value, so the two ends of the ruler are swapped for callers.
     */
    @IntRange(from = 0L, to = SECONDS_PER_DAY)
    int currentTime;

    /**
     * Reset to 0 at the start of each drawWarnBitmaps call, then set to the y of the last
     * thumbnail selected, to keep the next one at least a thumbnail height plus bitmapGap away.
     */
    private float lastWarnBottom;

    //中线的颜色
    private int lineColor;
    private float iconMargin;
    private float lineWidth;

    /**
     * Passed to ControlListener.onPlayVideo by moveToRecord, which first moves the previous value
     * into oldStartPlayTime.
     */
    private long startPlayTime;
    private long oldStartPlayTime;
    /**
     * Written by searchNearestRecord as the next record's start in ms (0 when there is none) and
     * forwarded for non-clip playback.
     */
    private long nextRecordStartTime;
    private long clipNextPlayTime;

    /**
     * Time of the ACTION_DOWN inside a warning area; an up within 500 ms of it can count as a tap.
     */
    private long pressTime;

    //点击部分点击的坐标变量
    private int touchX, touchY;
    /**
     * Computed on the first handleWarnClick, because halfWidthOfTimeLabel and the sizes it needs
     * exist only after construction.
     */
    private float warnAreaLeft;

    private OnBitmapClickListener bitmapClickListener;

    //录像时间的文字颜色
    private TextPaint timeTextPaint;
    private Paint partPaint;
    private Bitmap defaultBitmap;
    private Paint dashPaint;
    private Paint facePaint;
    private int shadowColor;
    /* 时间文字颜色 */
    private int timeTextColor;

    /**
     * Pixel offset along the time axis; clampScrollAndNotify keeps it within 0 to (86400 /
     * unitSeconds) * unitGap.
     */
    private float scroll;

    /**
     * Calendar date of the ruler with a 1-based month. It starts as today and setDate replaces it;
     * searchNearestRecord uses it for the cloud retention check.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Any touch sets this to true; in the y-axis layout, drawTopBorder skips its line while it is
     * false.
     */
    private boolean drawTopLine;
    private int cloudCycleDays;
    /**
     * Marks that a gesture happened and its end tasks are still pending; it is cleared when those
     * delayed tasks are posted, so they run once per gesture.
     */
    private boolean needStopVideo;
    private DeviceType2 dataType;

    /**
     * Offscreen target created on the first ACTION_DOWN; from then on onDraw renders into mBitmap
     * and copies it to the screen.
     */
    private Canvas mCanvas;
    private Bitmap mBitmap;

    private Paint paint;
    private TextPaint timeLabelPaint;
    private TextPaint faceTextPaint;

    /**
     * Set from the first warning message's day. While it is true and 86400 - currentTime exceeds
     * TimeFormatter.getNoRecordLimit(), downward finger moves show a toast instead of scrolling,
     * and computeScroll stops flings whose last drag direction was positive.
     */
    private boolean hasWarnToday;
    private Path path;
    /**
     * Set to 1 when the last drag step moved the finger toward larger x or y (dy > 0), otherwise
     * to -1; computeScroll reads it.
     */
    private int scrollDirection;

    private Scroller scroller;
    private VelocityTracker velocityTracker;

    /**
     * Must be set before moveToRecord, which calls it without a null check.
     */
    ControlListener controlListener;

    private int backgroundColor;

    private ScaleGestureDetector mScaleDetector;

    /*录像时间轴相关属性*/
    private float topOffset;
    /**
     * Read from the same attribute index as topOffset, only with a different default, so one
     * attribute sets both.
     */
    private float recordStrokeWidth;
    private int partColor;
    private int recordColor;

    private int viewWidth;
    private int viewHeight;
    /**
     * Half the measured width; the x-axis layout places second 0 here when scroll is 0.
     */
    private int centerX;
    /**
     * Always 0 after onMeasure, so y positions reduce to -scroll plus the seconds offset.
     */
    private int baseY;

    /**
     * Anchor for the touch-slop test; after ACTION_POINTER_UP it moves to the remaining pointer.
     */
    private int downX, downY;
    private int mLastX;
    private int mLastY;

    //Scale相關參數
    private float[] SCALE_LEVELS = new float[]{6f, 3.6f, 1.8f, 1.5f, 0.8f, 0.4f, 0.25f, 0.125f, 0.07f, 0.04f, 0.03f, 0.025f, 0.02f, 0.015f};
    /**
     * Zoom factor, kept by onScale within SCALE_LEVELS' last and first values (0.015 to 6).
     */
    private float scale = 1;
    /**
     * Pixels per second at scale 1, spreading 12 dp over 60 s; at density 2 that is 24 / 60 = 0.4
     * px per second.
     */
    private final float baseUnit = dpToPx(12f) / 60f;
    /**
     * Pixels between adjacent ticks. The initial 60 * baseUnit matches step index 4 (60 s per
     * tick) at scale 1, for example 24 px at density 2.
     */
    private float unitGap = baseUnit * 60f;
    /**
     * Starts at index 4 so unitSeconds is 60; onScale recomputes both from the scale.
     */
    private int stepIndex = 4, unitSeconds = STEP_SECONDS[stepIndex];

    private boolean isDragging;
    /**
     * True from ACTION_POINTER_DOWN to ACTION_POINTER_UP; while it is set, moves do not scroll and
     * ups do not fling.
     */
    boolean isScaling;
    private boolean cloudOpen = false;

    int orientation = 0;

    private final int DEFAULT_SPACING = 20;
    /**
     * Both search methods use the given time unchanged whatever this holds; they only move it from
     * 1 to 2.
     */
    private int searchState = 2;

    /**
     * Placeholder sizes; the constructor replaces all three with density-scaled values.
     */
    private int bitmapWidth = 300;
    private int bitmapHeight = 130;
    private int bitmapGap = 40;

    /**
     * Down and latest move positions inside a warning area; a tap needs them within 50 px of each
     * other on each axis.
     */
    private int pressX, pressY;
    private int moveX, moveY;

    //warning 的collection
    private ArrayList<Integer> drawWarnIndex = new ArrayList<>();
    private Path linePath = new Path();

    public boolean isTouching = false;
    private boolean scrollable = true;
    boolean pressed = false;
    /**
     * When true, the y-axis record bars are coloured by record type; when false, all use
     * recordColor.
     */
    private boolean drawWarnAll = true;

    /**
     * Replaced in place by setRecordList, but setTimeAreaInfoList swaps in the caller's list
     * object itself.
     */
    private ArrayList<TimelineRecord> recordList = new ArrayList<>();
    private ArrayList<TimelineRecord> recordList_clip = new ArrayList<>();
    /**
     * The view's own copy; setWarningMessages clears and refills it rather than keeping the
     * caller's list.
     */
    private List<MessageItem> warningMessages = new ArrayList<>();

    /**
     * Half the width of "00:00" in timeLabelPaint; it centres labels under x-axis ticks and,
     * doubled, sets the width of the label column.
     */
    private final float halfWidthOfTimeLabel;
    /**
     * Height of "00:00" measured with a fresh Paint at its default text size; used as the baseline
     * offset of labels in the y-axis layout.
     */
    private final float TEXT_HEIGHT;
    private final int mTouchSlop;
    private final int mMinVelocity;
    /**
     * Fling speeds below mMinVelocity start no fling, and speeds are capped at mMaxVelocity.
     */
    private final int mMaxVelocity;

    private TimeRuleBitmapCache faceIconCache;

    public TimeRuleView(Context context) {
        this(context, null);
    }

    public TimeRuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here. initAttributes fills the sizes and colours that initPaints reads.
     * bitmapWidth must exist before initPaints rounds the default thumbnail. timeLabelPaint must
     * exist before halfWidthOfTimeLabel is measured.
     */
    public TimeRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

        bitmapWidth = Utils.dp2px(context, DEFAULT_WIDTH_DP);
        bitmapHeight = bitmapWidth * 9 / 16;

        bitmapGap = Utils.dp2px(context, DEFAULT_GAP_DP);

        initPaints(context);

        initScaleDetector(context);

        // timeLabelPaint is created in initPaints, so this measurement has to come after that
        // call.
        halfWidthOfTimeLabel = timeLabelPaint.measureText("00:00") * 0.5f;

        Paint textPaint = new Paint();
        Rect mTextBound = new Rect();
        textPaint.getTextBounds("00:00", 0, 5, mTextBound);

        TEXT_HEIGHT = mTextBound.height();
        ViewConfiguration configuration = ViewConfiguration.get(context);

        mTouchSlop = configuration.getScaledTouchSlop();

        //下面 两个变量是和惯性滑动相关
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();

        faceIconCache = new TimeRuleBitmapCache(context);

        FACE_ICON_SIZE = Utils.dp2px(context, ICON_SIZE_DP);

        // Seeds the date with today so the cloud retention check has a value before setDate is
        // called.
        updateDate();

        // Converts the currentTime read from attributes into a matching scroll offset before the
        // first draw.
        syncScrollToTime();
    }

    /**
     * Draws each TimePart as a bar between its start and end seconds. Example: unitGap 24 and
     * unitSeconds 60 give partGap 0.4 px per second, so a part from 3600 to 7200 at scroll 0 runs
     * from centerX + 1440 to centerX + 2880. A null list draws nothing.
     */
    private void drawTimeParts(Canvas canvas) {
        if (timePartList == null) {
            return;
        }
        if (orientation == ORIENTATION_VERTICAL) {
            paint.setStrokeWidth(topOffset);
            paint.setColor(partColor);
            float lineY = topOffset * 0.5f;
            float partGap = unitGap / unitSeconds;
            int partCount = timePartList.size();
            for (int i = 0; i < partCount; i++) {
                TimePart part = timePartList.get(i);
                canvas.drawLine(centerX - scroll + part.start * partGap, lineY, centerX - scroll + part.end * partGap, lineY, paint);
            }
        } else {
            canvas.save();
            canvas.translate(0, topOffset);
            paint.setStrokeWidth(recordStrokeWidth);
            paint.setColor(partColor);
            float halfStroke = recordStrokeWidth * 0.5f;
            float partGap = unitGap / unitSeconds;
            int partCount = timePartList.size();
            for (int i = 0; i < partCount; i++) {
                TimePart part = timePartList.get(i);
                // Larger seconds give a smaller y, so each bar runs from its start upward to its
                // end.
                float top = baseY - scroll + (SECONDS_PER_DAY - part.start) * partGap;
                float bottom = baseY - scroll + (SECONDS_PER_DAY - part.end) * partGap;
                // The bar's left edge sits just right of the label column: padding, 40 px spacing,
                // textSize and the full label width, plus half the stroke because lines are
                // stroked about their centre.
                float lineX = paddingStart + 40f + textSize + halfWidthOfTimeLabel * 2f + halfStroke;
                canvas.drawLine(lineX, top, lineX, bottom, paint);
            }
            canvas.restore();
        }
    }

    /**
     * Sorts in place with StartTimeComparator; a null list or one with fewer than two elements is
     * left untouched.
     */
    public static void setOrder(List<TimePart> lists) {
        if (lists != null && lists.size() >= 2) {
            Collections.sort(lists, new StartTimeComparator());
        }
    }

    /**
     * Same in-place sort for warning messages, using CreateTimeComparator.
     */
    public static void setOrderWm(List<MessageItem> lists) {
        if (lists != null && lists.size() >= 2) {
            Collections.sort(lists, new CreateTimeComparator());
        }
    }

    /**
     * The framework calls this while drawing. Each call advances the fling one step and, through
     * clampScrollAndNotify's invalidate, schedules the next call until the Scroller finishes.
     */
    @Override
    public void computeScroll() {
        // Checked before advancing, so a fling toward the restricted end is cut off even in the
        // middle of its motion.
        if (hasWarnToday && 24 * 60 * 60 - currentTime > TimeFormatter.getNoRecordLimit() && !scroller.isFinished() && scrollDirection > 0) {
            scroller.forceFinished(true);
        } else if (orientation == ORIENTATION_VERTICAL) {
            if (scroller.computeScrollOffset()) {
                // In the x-axis layout the fling runs on the Scroller's x coordinate;
                // clampScrollAndNotify recomputes currentTime and notifies the listener.
                scroll = scroller.getCurrX();
                clampScrollAndNotify();
            }
        } else if (scroller.computeScrollOffset()) {
            scroll = scroller.getCurrY();
            LogUtil.i(TAG, String.format("currY %d", scroller.getCurrY()));
            clampScrollAndNotify();

            // Fires only when the fling has landed on its final y with no finger down and no
            // pinch. needStopVideo is cleared first, so the two delayed tasks are posted once.
            if (!isScaling && !pressed && scroller.getCurrY() == scroller.getFinalY()
                    && scroller.isFinished() && needStopVideo) {
                needStopVideo = false;
                LogUtil.i(TAG, " WHAT_STOP_VIDEO 2 Pointer---------> ");
                DelayedTask.postDelayed(new RefreshTask(this), 500L);
                DelayedTask.postDelayed(new ResetSnapTask(this), 500L);
            }
        }
    }

    public int getCurrentTime() {
        return currentTime;
    }

    /**
     * Returns true only for UI_MODE_NIGHT_YES; an undefined night mode counts as light.
     */
    public boolean getIsDarkTheme() {
        int mode = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_NO
                ? false
                : (mode == Configuration.UI_MODE_NIGHT_YES ? true : false);
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Returns the live list; searchNearestRecord changes states on its elements, and setRecordList
     * refills it.
     */
    public ArrayList<TimelineRecord> getRecordInfoList() {
        return recordList;
    }

    public ArrayList<TimelineRecord> getTimeAreaInfoList() {
        return recordList;
    }

    /**
     * Uses the coordinates last stored by handleWarnClick. Those are reset to 0 when a touch
     * leaves the warning areas or scrolls, and x 0 lies left of the thumbnail column, so the
     * result is then -1.
     */
    public int getTouchingIndex() {
        if (orientation != ORIENTATION_VERTICAL) {
            if (warningMessages == null || warningMessages.size() == 0) {
                return -1;
            } else {
                return findTouchedWarningIndex(touchX, touchY);
            }
        }
        return -1;
    }

    public List<MessageItem> getWarningMessages() {
        return warningMessages;
    }

    /**
     * Releases the tracker; the next onTouchEvent obtains a new one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Before the first ACTION_DOWN there is no offscreen canvas, so layers are drawn straight onto
     * the screen canvas. Afterwards, a frame whose clip centre matches the cache goes through
     * drawOffscreen and a copy. Layer order in every path: warnings, records, empty layer, ruler,
     * border on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (mCanvas != null) {
            Rect clipBounds = canvas.getClipBounds();
            Rect cacheClipBounds = mCanvas.getClipBounds();
            // A partial invalidation gives the screen canvas a smaller clip, so its centre no
            // longer matches the full-size cache canvas.
            if (clipBounds.centerX() == cacheClipBounds.centerX() && clipBounds.centerY() == cacheClipBounds.centerY()) {
                drawOffscreen();
            } else {
                // Recreates the cache at the current view size. A new ARGB_8888 bitmap is
                // transparent, so the copy at the end of this frame adds nothing over the direct
                // drawing.
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    mBitmap.recycle();
                    System.gc();
                    mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    mCanvas.setBitmap(mBitmap);
                }
                canvas.drawColor(backgroundColor);
                drawWarnBitmaps(canvas);
                drawRecords(canvas);
                drawEmptyLayer(canvas);
                drawRuler(canvas);
                drawTopBorder(canvas);
            }
        } else {
            drawWarnBitmaps(canvas);
            drawRecords(canvas);
            drawEmptyLayer(canvas);
            drawRuler(canvas);
            drawTopBorder(canvas);
        }
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    /**
     * Takes the spec sizes whatever their mode, except an AT_MOST height in the x-axis layout,
     * which becomes 60 dp. A width of 1080 gives centerX 540.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        if (orientation == ORIENTATION_VERTICAL && View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) {
            viewHeight = dpToPx(60);
        }
        centerX = viewWidth >> 1;
        baseY = 0;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i(TAG, "onTouchEvent ()");
        // A non-scrollable view still consumes every event, so parents and click handling receive
        // none.
        if (!scrollable) {
            return true;
        }
        drawTopLine = true;
        isTouching = true;

        final int actionIndex = event.getActionIndex();
        final int pointerId = event.getPointerId(actionIndex);
        final int actionMasked = event.getActionMasked();
        final int action = event.getAction();
        final int pointerCount = event.getPointerCount();

        // Warning taps are handled only with one pointer in the y-axis layout; otherwise touchX is
        // reset so getTouchingIndex and the hit tests miss.
        if (orientation != ORIENTATION_VERTICAL && event.getPointerCount() == 1) {
            handleWarnClick(event);
        } else {
            touchX = 0;
        }

        logDebug("onTouchEvent: isScaling=%b, actionIndex=%d, pointerId=%d, actionMasked=%d, action=%d, pointerCount=%d", isScaling, actionIndex, pointerId, actionMasked, action, pointerCount);

        final int x = (int) event.getX();
        final int y = (int) event.getY();

        // The scale detector sees every event before the switch; its listener is built around this
        // view.
        mScaleDetector.onTouchEvent(event);

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // The cache is sized from the current layout on the first touch-down only; onDraw
                // recreates it later if clips diverge.
                if (null == mCanvas) {
                    mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    mCanvas = new Canvas(mBitmap);
                }
                isDragging = false;
                pressed = true;
                downX = x;
                downY = y;
                // A new touch stops any fling still running.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                needStopVideo = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                isScaling = true;
                isDragging = false;
                needStopVideo = true;
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (!isScaling) {
                    final int dx = x - mLastX;
                    final int dy = y - mLastY;
                    // A drag starts only after the finger has moved past the touch slop from the
                    // down point along the time axis, and the last step moved more along that axis
                    // than across it. Example: slop 16, down at y 100, now at y 120 with dy 8 and
                    // dx 2 starts a drag.
                    if (!isDragging) {
                        if (orientation == ORIENTATION_VERTICAL) {
                            if (Math.abs(x - downX) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                                isDragging = true;
                            } else {
                                break;
                            }
                        } else {
                            if (Math.abs(y - downY) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                                isDragging = true;
                            } else {
                                break;
                            }
                        }
                    }

                    scrollDirection = dy > 0 ? 1 : -1;

                    // mLastY < event.getY() means the finger moved toward larger y since the
                    // previous event.
                    if (hasWarnToday && 24 * 60 * 60 - currentTime > TimeFormatter.getNoRecordLimit() && mLastY < event.getY()) {
                        ToastUtil.showShortResource(getContext(), R.string.no_record_already);
                    } else {
                        if (orientation == ORIENTATION_VERTICAL) {
                            // A finger moving toward larger x lowers scroll and therefore
                            // currentTime. In the y-axis layout a finger moving down lowers
                            // currentTime, which raises the reported SECONDS_PER_DAY -
                            // currentTime.
                            scroll -= dx;
                        } else {
                            scroll -= dy;
                        }
                        clampScrollAndNotify();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                isScaling = false;
                // The lifted pointer's partner becomes the new anchor: if index 0 lifted, index 1
                // remains, otherwise index 0 does.
                final int newActionIndex = actionIndex == 0 ? 1 : 0;
                downX = (int) event.getX(newActionIndex);
                downY = (int) event.getY(newActionIndex);
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                needStopVideo = true;
                if (!isScaling && isDragging) {
                    // Velocities are in pixels per second, capped at mMaxVelocity, and measured
                    // over all events since the tracker was obtained.
                    velocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                    final int vX = (int) velocityTracker.getXVelocity();
                    final int vY = (int) velocityTracker.getYVelocity();
                    // needStopVideo was set just above, so the first test reduces to a drag of
                    // more than 10 px along the time axis.
                    if (scroller.isFinished()) {
                        if (needStopVideo && Math.abs(orientation == ORIENTATION_VERTICAL ? x - downX : y - downY) > 10) {
                            needStopVideo = false;
                            LogUtil.i(TAG, " WHAT_STOP_VIDEO 2 Pointer---------> ");
                            DelayedTask.postDelayed(new TimeRuleViewRefreshTask(this), 500L);
                        }
                        DelayedTask.postDelayed(new SnapToTimeTask(this), 500L);
                    }
                    if (orientation == ORIENTATION_VERTICAL) {
                        if (Math.abs(vX) >= mMinVelocity) {
                            // The fling bounds match clampScrollAndNotify's range; with
                            // unitSeconds 60 and unitGap 24 the maximum is 1440 * 24 = 34560 px.
                            scroller.fling((int) scroll, 0, -vX, 0, 0, (int) ((24 * 60 * 60 / unitSeconds) * unitGap), 0, 0);
                            invalidate();
                        }
                    } else {
                        if (hasWarnToday && 24 * 60 * 60 - currentTime > TimeFormatter.getNoRecordLimit() && mLastY < event.getY()) {
                            ToastUtil.showShortResource(getContext(), R.string.no_record_already);
                        } else {
                            // ss works out to about 86400 * scale pixels (86400 at scale 1);
                            // computeScroll still passes each step through clampScrollAndNotify.
                            int ss = (int) (24 * 60 * 60 / unitGap * unitGap * scale);
                            if (Math.abs(vY) >= mMinVelocity) {
                                scroller.fling(0, (int) scroll, 0, -vY, 0, 0, 0, ss);
                                invalidate();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Stored after the switch so the next ACTION_MOVE measures its delta from this event, and
        // the next toast check compares against it.
        mLastX = x;
        mLastY = y;

        // In the x-axis layout, multi-touch events are consumed here and never reach the base
        // class.
        if (orientation == ORIENTATION_VERTICAL) {
            if (pointerCount > 1) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setBitmapPartList(List<Bitmap> bitmapPartList) {
        this.bitmapPartList = bitmapPartList;
        postInvalidate();
    }

    /**
     * Number of days back that searchNearestRecord accepts for cloud data before returning -1.
     */
    public void setCloudCycleDays(int cycleDays) {// 设置云存储周期
        this.cloudCycleDays = cycleDays;
        LogUtil.d(TAG, "setCloudCycleDays cycle=" + cycleDays);
    }

    public void setCloudOpen(boolean cloudOpen) {
        this.cloudOpen = cloudOpen;
    }

    /**
     * Moves the ruler without calling OnTimeChangedListener, because syncScrollToTime does not
     * notify.
     */
    public void setCurrentTime(@IntRange(from = 0L, to = SECONDS_PER_DAY) int currentStopTime) {
        LogUtil.d(TAG, "setCurrentTime = " + currentStopTime);
        this.currentTime = currentStopTime;
        syncScrollToTime();
        postInvalidate();
    }

    /**
     * Places the ruler two ticks before the given time, with a floor of 0. With unitSeconds 60,
     * 1000 gives 880 and 100 gives 0.
     */
    public void setCurrentTimeOffset(@IntRange(from = 0L, to = SECONDS_PER_DAY) int currentStopTime) {
        this.currentTime = Math.max(0, currentStopTime - unitSeconds * 2);
        LogUtil.d(TAG, "setCurrentTimeOffset = " + currentTime);
        syncScrollToTime();
        postInvalidate();
    }

    /**
     * Places the ruler half a tick after the given time: 1000 with unitSeconds 60 gives 1030.
     */
    public void setCurrentTimeOffsetNew(@IntRange(from = 0L, to = SECONDS_PER_DAY) int currentStopTime) {
        this.currentTime = currentStopTime + unitSeconds / 2;
        LogUtil.d(TAG, "setCurrentTimeOffset = " + currentTime);
        syncScrollToTime();
        postInvalidate();
    }

    public void setDataType(DeviceType2 dataType) {
        this.dataType = dataType;
        LogUtil.d(TAG, "setDataType dataType=" + dataType);
    }

    public void setDrawTopLine(boolean drawTopLine) {
        this.drawTopLine = drawTopLine;
        postInvalidate();
    }

    public void setDrawWarnAllArea(boolean drawWarnAll) {
        this.drawWarnAll = drawWarnAll;
        postInvalidate();
    }

    /**
     * Forwarded to the cache that drawWarnBitmaps asks for face bitmaps by name.
     */
    public void setFaceUserInfoList(List<UserFaceInfo> faceInfoList) {
        faceIconCache.setFaceInfoList(faceInfoList);
    }

    public void setOnBitmapClickListener(OnBitmapClickListener listener) {
        bitmapClickListener = listener;
    }

    public void setOnControllListener(ControlListener controllListener) {
        controlListener = controllListener;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        timeChangedListener = listener;
    }

    /**
     * Requests neither a re-layout nor a redraw, so onMeasure and onDraw pick up the change only
     * when something else triggers them.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Changes only the factor; stepIndex, unitSeconds and unitGap stay as they were until the next
     * onScale.
     */
    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show on the ruler at the next
     * draw.
     */
    public void setTimeAreaInfoList(ArrayList<TimelineRecord> list) {
        this.recordList = list;
    }

    /**
     * Sorts the caller's list itself before keeping a reference to it.
     */
    public void setTimePartList(List<TimePart> timePartList) {
        setOrder(timePartList);
        this.timePartList = timePartList;
        postInvalidate();
    }

    /**
     * Copies and sorts into the view's own list. hasWarnToday comes from the first element of the
     * argument as passed, not of the sorted copy, and a null or empty argument leaves hasWarnToday
     * unchanged.
     */
    public void setWarningMessages(List<MessageItem> warningMessages) {
        this.warningMessages.clear();
        if (warningMessages != null) {
            this.warningMessages.addAll(warningMessages);
        }
        setOrderWm(this.warningMessages);
        if (warningMessages != null && warningMessages.size() > 0) {
            hasWarnToday = TimeFormatter.isToday(warningMessages.get(0).getPushMsg().getCreateTime());
        }
        postInvalidate();
    }

    /**
     * Integer division drops the part of a tick: with unitSeconds 60 and unitGap 24, time 3630
     * gives 60 * 24 = 1440 px, the same as 3600.
     */
    private void syncScrollToTime() {
        scroll = currentTime / unitSeconds * unitGap;
    }

    /**
     * Clamps scroll to the ruler length, then derives currentTime from it. With unitSeconds 60 and
     * unitGap 24, scroll 2000 gives 2000 / 24 * 60 = 5000 s, and the 34560 px end gives 86400.
     * Every drag step and fling step passes through here.
     */
    private void clampScrollAndNotify() {
        scroll = Math.min((24 * 60 * 60 / unitSeconds) * unitGap, scroll);
        scroll = Math.max(0, scroll);
        currentTime = (int) (scroll / unitGap * unitSeconds);

        if (timeChangedListener != null) {
            if (orientation == ORIENTATION_VERTICAL) {
                timeChangedListener.onTimeChanged(currentTime);
            } else {
                timeChangedListener.onTimeChanged(SECONDS_PER_DAY - currentTime);
            }
        }
        invalidate();
    }

    /**
     * Same layer order as the direct path in onDraw, painted into the cache bitmap that onDraw
     * then copies.
     */
    private void drawOffscreen() {
        if (mCanvas != null) {
            mCanvas.drawColor(backgroundColor);
            drawWarnBitmaps(mCanvas);
            drawRecords(mCanvas);
            drawEmptyLayer(mCanvas);
            drawRuler(mCanvas);
            drawTopBorder(mCanvas);
        }
    }

    /**
     * Calendar.MONTH is 0-based, so 1 is added to keep mMonth 1-based like setDate.
     */
    private void updateDate() {
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH) + 1;
        mDay = cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Uses reflection to lower the detector's private minimum span to the touch slop, so a pinch
     * can start with fingers closer together. If the field is absent or cannot be set, the stack
     * trace is printed and the default span stays.
     */
    private void initScaleDetector(final Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new TimeRuleViewScaleListener(this));
        int minSpan = ViewConfiguration.get(context).getScaledTouchSlop();
        // 通过反射将缩放手势的最小跨度设为 touch slop
        try {
            Field fieldCurrSpan = ScaleGestureDetector.class.getDeclaredField("mMinSpan");
            fieldCurrSpan.setAccessible(true);
            fieldCurrSpan.set(mScaleDetector, minSpan);
            fieldCurrSpan.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Month is 1-based; searchNearestRecord subtracts 1 when it builds its Calendar.
     */
    public void setDate(int y, int m, int d) {
        mYear = y;
        mMonth = m;
        mDay = d;
        LogUtil.d(TAG, "setDate y=" + y + " m=" + m + " d=" + d);
    }

    /**
     * The x-axis layout always draws a full-height line at centerX, which marks currentTime. The
     * y-axis layout draws a horizontal line at topOffset only after a touch or
     * setDrawTopLine(true), from x 216 to width minus 126. Its stroke is fixed at 3 px, replacing
     * lineWidth.
     */
    private void drawTopBorder(Canvas canvas) {
        if (orientation == ORIENTATION_VERTICAL) {
            paint.setColor(lineColor);
            paint.setStrokeWidth(lineWidth);
            canvas.drawLine(centerX, 0, centerX, viewHeight, paint);
            return;
        }
        if (!drawTopLine) {
            return;
        }
        canvas.save();
        canvas.translate(0, topOffset);
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeWidth(3f);
        canvas.drawLine(108 * 2, 0, viewWidth - 42 * 3, 0, paint);
        canvas.restore();
    }

    /**
     * Reads TimeRuleView attributes by raw index. Indexes 10, 11 and 5 are each read twice, so one
     * attribute sets both partColor and shadowColor, one sets topOffset and recordStrokeWidth, and
     * one sets textSize and warnTextSize. In dark theme, initPaints later replaces the ruler, text
     * and background colours.
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeRuleView);
        //控件背景颜色
        backgroundColor = a.getColor(13, Color.parseColor("#FFFFFF"));
        //刻度尺颜色
        rulerColor = a.getColor(14, 0xff888888);
        //顶部边距
        topOffset = a.getDimension(11, dpToPx(60));

        recordStrokeWidth = a.getDimension(11, dpToPx(20));
        recordColor = Color.parseColor("#1A007dff");
        partColor = a.getColor(10, Color.parseColor("#1A007dff"));
        gridStrokeWidth = a.getDimension(6, 1f);
        minorTickLength = a.getDimension(12, dpToPx(5));
        mediumTickLength = a.getDimension(9, dpToPx(10));
        hourTickLength = a.getDimension(7, dpToPx(20));
        textColor = a.getColor(3, 0xff888888);
        timeTextColor = a.getColor(1, 0xFFFFFFFF);
        shadowColor = a.getColor(10, Color.parseColor("#4c000000"));
        textSize = a.getDimension(5, spToPx(12));
        paddingStart = a.getDimension(4, dpToPx(2));
        currentTime = a.getInt(2, 0);
        iconMargin = a.getDimension(8, dpToPx(15));
        lineWidth = a.getDimension(16, dpToPx(1));
        lineColor = a.getColor(15, Color.parseColor("#007DFF"));
        warnTextSize = a.getDimension(5, spToPx(14));
        primaryColor = Color.parseColor("#007dff");
        a.recycle();
    }

    /**
     * Draws ticks and labels from 0 to 86400 at every unitSeconds step, shifted by topOffset. The
     * x-axis layout starts at centerX - scroll and moves right; the y-axis layout starts with
     * 24:00 at -scroll and moves down toward 0.
     */
    private void drawRuler(Canvas canvas) {
        canvas.save();
        canvas.translate(0, topOffset);
        paint.setColor(rulerColor);
        paint.setStrokeWidth(gridStrokeWidth);
        float xToStart = centerX - scroll;
        float yToStart = baseY - scroll;

        // Only ticks whose second divides evenly by this interval get a label; at step index 4
        // that is every 300 s.
        int level = TEXT_INTERVAL_SECONDS[stepIndex];
        if (orientation == ORIENTATION_VERTICAL) {
            int date;
            for (date = 0; date <= 24 * 60 * 60; date += unitSeconds) {
                // Every step length (10, 60, 300 or 900 s) divides 60 and 3600 evenly, so the loop
                // lands on each minute and hour mark the step allows.
                if (date % 3600 == 0) {
                    canvas.drawLine(xToStart, 0, xToStart, hourTickLength, paint);
                } else if (date % 60 == 0) {
                    canvas.drawLine(xToStart, 0, xToStart, mediumTickLength, paint);
                } else {
                    canvas.drawLine(xToStart, 0, xToStart, minorTickLength, paint);
                }
                if (date % level == 0) {
                    canvas.drawText(formatTimeHm(date), xToStart - halfWidthOfTimeLabel, hourTickLength + paddingStart + textSize, timeLabelPaint);
                }
                xToStart += unitGap;
            }
        } else {
            int date;
            for (date = 24 * 60 * 60; date >= 0; date -= unitSeconds) {
                if (date % level == 0) {
                    canvas.drawText(formatTimeHm(date), paddingStart + DEFAULT_SPACING + textSize, TEXT_HEIGHT + yToStart, timeLabelPaint);
                }
                // Same x as the record bars' left edge, so ticks start where the bars begin.
                float xChainStart = paddingStart + 40f + textSize + halfWidthOfTimeLabel * 2f;
                if (date % 3600 == 0) {
                    canvas.drawLine(xChainStart, yToStart, xChainStart + hourTickLength, yToStart, paint);
                } else if (date % 60 == 0) {
                    canvas.drawLine(xChainStart, yToStart, xChainStart + mediumTickLength, yToStart, paint);
                } else {
                    canvas.drawLine(xChainStart, yToStart, xChainStart + minorTickLength, yToStart, paint);
                }
                yToStart += unitGap;
            }
        }
        canvas.restore();
    }

    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Starts playback of the record at the given index, usually one returned by
     * searchNearestRecord. State 4 uses getStartTimeMs, other states getPlayTimeMs. Clips pass
     * mode 2 for state 4 and 1 otherwise; other records pass -1 and the nextRecordStartTime from
     * the last search. An index outside recordList throws.
     */
    public void moveToRecord(int clickedRecordIndex) {
        TimelineRecord clickedRecord = recordList.get(clickedRecordIndex);
        long startTime = clickedRecord.getRecordInfo().getStartTime();
        oldStartPlayTime = startPlayTime;

        if (clickedRecord.getState() == 4) {
            startPlayTime = clickedRecord.getStartTimeMs();
        } else {
            startPlayTime = clickedRecord.getPlayTimeMs();
        }
        LogUtil.e(TAG, " moveToPlayStartedPlace().  index = " + clickedRecordIndex);
        if (clickedRecord.getRecordInfo().getRecordType() == RecordType.CLIPS) {//切片的
            for (TimelineRecord tl : getRecordInfoList()) {
                if (tl.getStartTime() == startTime) {
                    // indexOf returns the first element equal to tl, and the loop keeps scanning,
                    // so when several records share the start time the last match sets
                    // clipNextPlayTime.
                    if (getRecordInfoList().indexOf(tl) < getRecordInfoList().size() - 1) {
                        TimelineRecord nextRecord = getRecordInfoList().get(getRecordInfoList().indexOf(tl) + 1);
                        clipNextPlayTime = nextRecord.getStartTime();
                        continue;
                    }
                    clipNextPlayTime = 0L;
                }
            }
            controlListener.onPlayVideo(startPlayTime, oldStartPlayTime, clipNextPlayTime, true, clickedRecord.getState() == 4 ? 2 : 1, startTime);
        } else {//普通的
            LogUtil.e(TAG, " moveToPlayStartedPlace().getRecordType()==CLIPS=!null " + startPlayTime);
            controlListener.onPlayVideo(startPlayTime, oldStartPlayTime, nextRecordStartTime, true, -1, startTime);
        }
    }

    /**
     * Finds, in a descending array, the index i with array[i] <= v < array[i - 1]; the loop stops
     * once middle reaches 0, so the top value returns 0. Trace for SCALE_LEVELS and v = 1.0:
     * middle 6 moves end to 6, middle 3 moves start to 4, middle 5 moves end to 5, and middle 4
     * holds 0.8 <= 1.0 < 1.5, so it returns 4. v = 0.015 returns 13.
     */
    private int binarySearchArray(float[] array, float v) {
        int start = 0;
        int end = array.length - 1;
        int middle = (start + end) >> 1;

        do {
            if (v >= array[middle] && v < array[middle - 1]) {
                return middle;
            }
            if (v >= array[middle - 1]) {
                end = middle;
            } else {
                middle++;
                start = middle;
            }
            middle = (start + end) >> 1;
        } while (start < end && middle != 0);

        return middle;
    }

    // 右侧事件图标区域的点击检测
    private int findWarningIndexAt(int touchX, int touchY) {
        if (warningMessages == null || warningMessages.size() == 0) {
            return -1;
        }
        if (touchX < viewWidth - 180) {
            return -1;
        }

        float partGap = unitGap / unitSeconds;
        int searchlocalIndexCount = drawWarnIndex.size();
        for (int i = 0; i < searchlocalIndexCount; i++) {
            MessageItem record = warningMessages.get(drawWarnIndex.get(i));
            float top = baseY - scroll + (24 * 60 * 60 - TimeFormatter.secondsOfDay(record.getPushMsg().getCreateTime()) - DEFAULT_CURRENT_TIME) * partGap;
            if (touchY >= top && touchY <= top + bitmapWidth * 9 / 16) {
                return drawWarnIndex.get(i);
            }
        }

        return -1;
    }

    /**
     * Returns 0 when the target is at or before the smaller of the first and last create times,
     * and the last index when it is at or after the larger. Otherwise it returns the i whose
     * second of day and the next message's bound the target strictly. An empty list, or no such
     * pair, gives -1.
     */
    private int searchNearestWarning(int time) {
        if (warningMessages != null && warningMessages.size() != 0) {
            long target;
            if (searchState == 1) {
                target = time;
                searchState = 2;
            } else {
                target = time;
            }
            long firstCreateTime = warningMessages.get(0).getPushMsg().getCreateTime();
            long lastCreateTime = warningMessages.get(warningMessages.size() - 1).getPushMsg().getCreateTime();
            int count = warningMessages.size();
            for (int i = 0; i < count; i++) {
                long seconds = TimeFormatter.secondsOfDay(warningMessages.get(i).getPushMsg().getCreateTime());
                if (firstCreateTime <= lastCreateTime) {
                    if (target <= firstCreateTime) {
                        return 0;
                    }
                    if (target < lastCreateTime) {
                        int next = i + 1;
                        if (next < warningMessages.size() && target > seconds
                                && target < TimeFormatter.secondsOfDay(warningMessages.get(next).getPushMsg().getCreateTime())) {
                            return i;
                        }
                        continue;
                    }
                    return warningMessages.size() - 1;
                } else {
                    if (target <= lastCreateTime) {
                        return 0;
                    }
                    if (target < firstCreateTime) {
                        int next = i + 1;
                        if (next < warningMessages.size() && target > seconds
                                && target < TimeFormatter.secondsOfDay(warningMessages.get(next).getPushMsg().getCreateTime())) {
                            return i;
                        }
                        continue;
                    }
                    return warningMessages.size() - 1;
                }
            }
        }
        return -1;
    }

    /**
     * Two passes. The first chooses which messages get a thumbnail and records their indexes in
     * drawWarnIndex. The second treats each chosen message as the head of a group running up to
     * the next chosen one, then draws the group's total duration, a "+N" count of hidden messages,
     * and an icon at the right.
     */
    private void drawWarnBitmaps(Canvas canvas) {
        if (orientation == ORIENTATION_VERTICAL) {
            return;
        }
        if (warningMessages == null || warningMessages.size() == 0) {
            return;
        }
        canvas.save();
        canvas.translate(0, topOffset);
        paint.setStrokeWidth(recordStrokeWidth);
        paint.setColor(lineColor);

        float partGap = unitGap / unitSeconds;
        // Both are reset here, so the hit tests always reflect the thumbnails of the latest frame.
        lastWarnBottom = 0;
        drawWarnIndex.clear();

        int warningCount = warningMessages.size();
        float lastTop = -1f;
        float lastBottom = -1f;
        for (int i = 0; i < warningCount && i < warningMessages.size(); i++) {
            MessageItem record = warningMessages.get(i);
            if (record.getPushMsg() == null) {
                continue;
            }
            float top = baseY - scroll + (24 * 60 * 60 - TimeFormatter.secondsOfDay(record.getPushMsg().getCreateTime())) * partGap;
            // DEFAULT_CURRENT_TIME is 0, so top and bottom are the same y: the message's position
            // on the ruler.
            float bottom = baseY - scroll + (24 * 60 * 60 - TimeFormatter.secondsOfDay(record.getPushMsg().getCreateTime()) - DEFAULT_CURRENT_TIME) * partGap;
            float areaLeft = paddingStart + 40f + textSize + halfWidthOfTimeLabel * 2f + hourTickLength;

            // The first message with a push payload is always chosen. A later one is chosen only
            // if its y lies more than a thumbnail height plus bitmapGap below the last chosen one,
            // and below the previous message. Example: width 300 and gap 24 need more than 168 +
            // 24 = 192 px.
            if ((warningMessages.get(i) != null && lastWarnBottom == 0)
                    || (bottom - lastWarnBottom > (bitmapWidth * 9) / 16 + bitmapGap && top > lastTop && top > lastBottom)) {
                //如果图片在画面的上面，或者下面隐藏，不绘制缩略图
                if (bottom >= -bitmapWidth && bottom <= viewHeight + bitmapWidth) {
                    Bitmap bmpMessage = faceIconCache.getPushThumb(record);

                    if (bmpMessage == null) {
                        bmpMessage = defaultBitmap;
                    }

                    LogUtil.d(TAG, "DrawIndex = " + i);
                    // The thumbnail's bottom edge sits on the message's y, 50 px right of the
                    // record column.
                    canvas.drawBitmap(bmpMessage, areaLeft + 50f, bottom - bitmapWidth * 9f / 16f, paint);
                }
                drawWarnIndex.add(i);
                lastWarnBottom = bottom;
            }
            lastTop = top;
            lastBottom = bottom;
        }

        float areaLeft = paddingStart + 40f + textSize + halfWidthOfTimeLabel * 2f + hourTickLength;

        int warnListCount = drawWarnIndex.size();
        int next;
        for (int i = 0; i < warnListCount; i = next) {
            int firstClusterIndex = drawWarnIndex.get(i);
            MessageItem firstCluster = warningMessages.get(firstClusterIndex);

            float firstBottom = baseY - scroll + (24 * 60 * 60 - TimeFormatter.secondsOfDay(firstCluster.getPushMsg().getCreateTime()) - DEFAULT_CURRENT_TIME) * partGap;

            int totalTimeLen = (int) firstCluster.getPushMsg().getRealTimeLen();
            next = i + 1;
            //被合并显示的事件数量
            int hiddenCount = 0;
            // Hidden messages between this head and the next chosen index add their durations and
            // raise hiddenCount; after the last head, every remaining message is counted.
            if (next < drawWarnIndex.size()) {
                int nextClusterIndex = drawWarnIndex.get(next);
                for (int k = firstClusterIndex + 1; k < nextClusterIndex; k++) {
                    if (warningMessages.get(k).getPushMsg() == null) {
                        continue;
                    }
                    totalTimeLen += (int) warningMessages.get(k).getPushMsg().getRealTimeLen();
                    hiddenCount++;
                }
            } else if (next == drawWarnIndex.size()) {
                for (int k = firstClusterIndex + 1; k < warningMessages.size(); k++) {
                    if (warningMessages.get(k).getPushMsg() == null) {
                        continue;
                    }
                    totalTimeLen += (int) warningMessages.get(k).getPushMsg().getRealTimeLen();
                    hiddenCount++;
                }
            }
            // Duration text baseline sits bitmapWidth * 5 / 64 above the marker, which is 23 px
            // for a 300 px thumbnail.
            canvas.drawText(TimeFormatter.formatDuration(totalTimeLen), 70f + areaLeft, firstBottom - bitmapWidth * 5 / 64, timeTextPaint);

            if (hiddenCount > 0) {
                canvas.drawText("+" + hiddenCount, bitmapWidth + areaLeft - 30f, firstBottom - bitmapWidth * 5 / 64, timeTextPaint);
            }

            Bitmap warnMsgIcon = faceIconCache.getIcon(MessageItem.getWarnMsgIconId(firstCluster.getPushMsg()));

            if (MessageItem.IsFaceDetect(firstCluster.getPushMsg())) {
                //人脸的名字
                String faceName = MessageItem.getFaceName(firstCluster.getPushMsg());
                LogUtil.d(TAG, "faceName = " + faceName);
                if (TextUtils.isEmpty(faceName)) {
                    // Drawn whether or not the group is on screen, unlike the bitmap branches.
                    canvas.drawText(getContext().getString(R.string.stranger_face), viewWidth - FACE_ICON_SIZE, firstBottom - bitmapWidth * 12 / 64,
                            faceTextPaint);
                } else if (firstBottom >= -bitmapWidth && firstBottom <= viewHeight + bitmapWidth) {
                    //人脸的bitmap
                    Bitmap matchedFaceBitmap = faceIconCache.getFaceBitmap(faceName);
                    if (matchedFaceBitmap == null) {
                        // Centres the icon vertically on the thumbnail: for height 168 and a 60 px
                        // icon, its top is at firstBottom - 114.
                        canvas.drawBitmap(warnMsgIcon, viewWidth - 115, firstBottom - (bitmapHeight / 2 + warnMsgIcon.getHeight() / 2), facePaint);
                    } else {
                        canvas.drawBitmap(matchedFaceBitmap, viewWidth - 125, firstBottom - (bitmapHeight / 2 + matchedFaceBitmap.getHeight() / 2), facePaint);
                    }
                }
            } else if (firstBottom >= -bitmapWidth && firstBottom <= viewHeight + bitmapWidth) {
                canvas.drawBitmap(warnMsgIcon, viewWidth - 115, firstBottom - (bitmapHeight / 2 + warnMsgIcon.getHeight() / 2), facePaint);
            }
        }
        canvas.restore();
    }

    /**
     * Must run after initAttributes, because the paints take its sizes and colours and dark theme
     * then replaces ruler, text and background colours. The default thumbnail is rounded to
     * bitmapWidth by bitmapWidth * 9 / 16, for example 300 by 168.
     */
    private void initPaints(Context context) {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //time rule 刻度文字颜色
        timeLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        timeLabelPaint.setTextSize(textSize);

        if (getIsDarkTheme()) {
            rulerColor = Color.parseColor("#ffffff");
            textColor = Color.parseColor("#ffffff");
            backgroundColor = Color.parseColor("#262626");
        }

        timeLabelPaint.setColor(textColor);
        faceTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        faceTextPaint.setTextSize(warnTextSize);
        faceTextPaint.setColor(primaryColor);

        //录像时间的文字颜色
        timeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        timeTextPaint.setTextSize(textSize);
        timeTextPaint.setColor(timeTextColor);

        partPaint = new Paint();
        partPaint.setStyle(Paint.Style.FILL);
        partPaint.setColor(shadowColor);
        partPaint.setAntiAlias(true);
        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(shadowColor);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(2f);

        // Dashes of 8 px with 8 px gaps.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{8, 8, 8, 8}, 0));

        facePaint = new Paint();
        facePaint.setAntiAlias(true);

        path = new Path();
        scroller = new Scroller(context);

        Bitmap bmpTemp = BitmapHelper.loadDrawableBitmap(getContext(), R.drawable.first_panorama);
        defaultBitmap = BitmapHelper.roundCorners(bmpTemp, 20, 15, bitmapWidth, (int) (bitmapWidth * 9f / 16));
    }

    /**
     * Maps a second of the day onto a record index, marking the record's state along the way.
     * Inside a record gives state 4 and a play time; before the first, after the last, or in a gap
     * gives the adjacent record with state 5. It sets nextRecordStartTime for moveToRecord and
     * assumes records are ordered by start. Returns -1 for an empty list or out-of-retention cloud
     * data.
     */
    int searchNearestRecord(int time) {
        if (dataType == DeviceType2.CLOUD && cloudOpen) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, mMonth - 1, mDay, 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // 超出云存储周期
            if (System.currentTimeMillis() - (calendar.getTimeInMillis() + time * 1000) > cloudCycleDays * 24L * 60L * 60L * 1000L) {
                post(new NoRecordToastTask(this));
                return -1;
            }
        }
        long target;
        if (searchState == 1) {
            target = time;
            searchState = 2;
        } else {
            target = time;
        }
        ArrayList<TimelineRecord> list = getRecordInfoList();
        if (list != null && list.size() != 0) {
            int next;
            for (int i = 0; i < list.size(); i = next) {
                // Checked only on the first pass: a target before the first record selects that
                // record and keeps the second record's start as the next start.
                if (i == 0 && target < list.get(i).getStartSecond()) {
                    list.get(0).setState(5);
                    if (list.size() > 1) {
                        nextRecordStartTime = list.get(1).getStartSecond() * 1000;
                    }
                    LogUtil.e(TAG, "searchNearestRecord: list.get(0) = " + list.get(0));
                    return 0;
                }
                if (i == 0 && target >= list.get(list.size() - 1).getEndSecond()) {
                    list.get(list.size() - 1).setState(5);
                    nextRecordStartTime = 0L;
                    LogUtil.e(TAG, "searchNearestRecord: list.get(list.size() - 1) = " + (list.size() - 1));
                    return list.size() - 1;
                }
                // Both ends are inclusive, so a target equal to a record's end stays in that
                // record.
                if (target >= list.get(i).getStartSecond() && target <= list.get(i).getEndSecond()) {
                    list.get(i).setState(4);
                    list.get(i).setPlayTime(target * 1000L);
                    int after = i + 1;
                    if (after < list.size()) {
                        nextRecordStartTime = list.get(after).getStartSecond() * 1000;
                    } else {
                        nextRecordStartTime = 0L;
                    }
                    LogUtil.e(TAG, "searchNearestRecord: list.get(i) = " + list.get(i));
                    return i;
                }
                next = i + 1;
                if (next < list.size()) {
                    // In a gap the later record is chosen. The start of the record after that
                    // becomes next only when one exists; otherwise nextRecordStartTime keeps its
                    // earlier value.
                    if (target > list.get(i).getEndSecond() && target < list.get(next).getStartSecond()) {
                        list.get(next).setState(5);
                        if (next < list.size() - 1) {
                            nextRecordStartTime = list.get(i + 2).getStartSecond() * 1000;
                        }
                        LogUtil.e(TAG, "searchNearestRecord: list.get(i + 1) = " + list.get(next));
                        return next;
                    }
                } else if (next == list.size()) {
                    if (target <= list.get(0).getStartSecond()) {
                        list.get(i).setState(5);
                        int previous = i - 1;
                        if (previous > 0) {
                            nextRecordStartTime = list.get(previous).getStartSecond() * 1000;
                        } else {
                            nextRecordStartTime = 0L;
                        }
                        LogUtil.e(TAG, "searchNearestRecord: move out of last area  i =  " + i);
                        return i;
                    }
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Multiplies the zoom by the gesture factor, clamps it, and rederives the step. Example: scale
     * 1 and factor 1.2 give 1.2, index 4, 60 s per tick, and unitGap baseUnit * 1.2 * 60 (28.8 px
     * at 0.4 px per second). scroll is then recomputed from currentTime with float division, so
     * the time under the origin stays put.
     */
    public boolean onScale(ScaleGestureDetector detector) {
        float detectorScale = detector.getScaleFactor(); //缩放值
        logDebug("onScale...focusX=%f, focusY=%f, scaleFactor=%f", detector.getFocusX(), detector.getFocusY(), detectorScale);

        float max = SCALE_LEVELS[0];
        float min = SCALE_LEVELS[SCALE_LEVELS.length - 1];
        // Already at a limit and zooming further that way: ignore the event but still report it
        // handled.
        if ((detectorScale > 1 && scale >= max) || (detectorScale < 1 && scale <= min))
            return true;
        scale *= detectorScale;
        scale = Math.max(min, Math.min(max, scale));
        stepIndex = binarySearchArray(SCALE_LEVELS, scale);
        unitSeconds = STEP_SECONDS[stepIndex];
        unitGap = baseUnit * scale * unitSeconds;

        logDebug("onScale: mScale=%f, mPerTextCountIndex=%d, mUnitSecond=%d, mUnitGap=%f", scale, stepIndex, unitSeconds, unitGap);
        scroll = (float) currentTime / unitSeconds * unitGap;
        invalidate();
        // Returning true lets the detector measure the next factor from this event's span.
        return true;
    }

    /**
     * Zero-pads each field to two digits: 3725 gives "01:02:05" and 86400 gives "24:00:00".
     */
    public static String formatTimeWithSeconds(@IntRange(from = 0L, to = SECONDS_PER_DAY) int time) {
        int hours = time / 3600;// 小时
        int minutes = (time % 3600) / 60;// 分
        int seconds = time % 3600 % 60; //秒
        StringBuilder str = new StringBuilder();
        if (hours < 10) {
            str.append('0');
        }
        str.append(hours);
        str.append(':');
        if (minutes < 10) {
            str.append('0');
        }
        str.append(minutes);
        str.append(':');
        if (seconds < 10) {
            str.append('0');
        }
        str.append(seconds);
        return str.toString();
    }

    /**
     * Runs on each single-pointer touch in the y-axis layout before the main gesture switch. It
     * stores touchX and touchY, and acts only inside the thumbnail column or the right 180 px
     * strip when warnings exist. A tap is an up within 500 ms whose last move stayed within 50 px
     * of the down point. Thumbnail hits take precedence over icon hits.
     */
    public void handleWarnClick(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        touchX = x;
        touchY = y;
        if (warnAreaLeft <= 0) {
            warnAreaLeft = paddingStart + 40f + textSize + halfWidthOfTimeLabel * 2f + hourTickLength;
        }
        // && binds tighter than ||, so the column test or the right-strip test passes first, and
        // then the list must be non-empty.
        if ((x >= 50f + warnAreaLeft && x <= warnAreaLeft + bitmapWidth || x > viewWidth - 180)
                && warningMessages != null && warningMessages.size() != 0) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pressed = true;
                    pressTime = System.currentTimeMillis();
                    pressX = x;
                    pressY = y;
                    moveX = x;
                    moveY = y;
                    break;
                case MotionEvent.ACTION_UP: {
                    pressed = false;
                    long gapTime = System.currentTimeMillis() - pressTime;
                    LogUtil.i(TAG, "onClickBitmapCheck :ACTION_UP gapTime = " + gapTime + ",(" + pressX + "," + pressY + "),(" + moveX + "," + moveY + ")");
                    if (gapTime < 500L && Math.abs(pressX - moveX) < 50 && Math.abs(pressY - moveY) < 50) {
                        int thumbIndex = findTouchedWarningIndex(moveX, moveY);
                        int iconIndex = findWarningIndexAt(moveX, moveY);
                        LogUtil.i(TAG, "onClickBitmapCheck :ACTION_UP currentFlag = " + thumbIndex + ",currentFlag2 = " + iconIndex + " ");
                        if (bitmapClickListener != null && thumbIndex != -1) {
                            touchX = 0;
                            touchY = 0;
                            MessageItem message = warningMessages.get(thumbIndex);
                            // Start and end are seconds of the day; end adds the message's real
                            // length, so a 30 s event at 3600 reports 3600 to 3630.
                            int startSecond = TimeFormatter.secondsOfDay(message.getPushMsg().getCreateTime());
                            int endSecond = (int) (TimeFormatter.secondsOfDay(message.getPushMsg().getCreateTime())
                                    + message.getPushMsg().getRealTimeLen());
                            LogUtil.i(TAG, "onClickBitmapCheck ACTION_UP:1111 currentFlag = " + thumbIndex + ";create = "
                                    + message.getPushMsg().getCreateTime() + ";getCreateTime = "
                                    + message.getPushMsg().getCreateTime() + "getRealTimeLen() = "
                                    + -message.getPushMsg().getRealTimeLen());
                            bitmapClickListener.onThumbnailClick("", message.getPushMsg().getCreateTime(), startSecond, endSecond, thumbIndex);
                        } else if (bitmapClickListener != null && iconIndex != -1) {
                            touchX = 0;
                            touchY = 0;
                            MessageItem message = warningMessages.get(iconIndex);
                            // The icon callback receives the create second minus the real length.
                            bitmapClickListener.onIconClick("", (int) (TimeFormatter.secondsOfDay(message.getPushMsg().getCreateTime())
                                    - message.getPushMsg().getRealTimeLen()), iconIndex, message);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    moveX = x;
                    moveY = y;
                    // A vertical move beyond 20 px clears the stored coordinates, so
                    // getTouchingIndex returns -1 while the finger scrolls.
                    if (Math.abs(pressY - moveY) > 20) {
                        touchX = 0;
                        touchY = 0;
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        touchX = 0;
        touchY = 0;
        Log.i(TAG, "onClickBitmapCheck :1");
    }

    // 左侧缩略图区域的点击检测
    private int findTouchedWarningIndex(int touchX, int touchY) {
        if (warningMessages == null || warningMessages.size() == 0) {
            return -1;
        }
        float areaLeft = paddingStart + 40f + textSize + halfWidthOfTimeLabel * 2f + hourTickLength;
        if (touchX < 50f + areaLeft || touchX > areaLeft + bitmapWidth) {
            return -1;
        }
        float partGap = unitGap / unitSeconds;
        int count = drawWarnIndex.size();
        for (int i = 0; i < count; i++) {
            MessageItem record = warningMessages.get(drawWarnIndex.get(i));
            float top = baseY - scroll + (24 * 60 * 60 - TimeFormatter.secondsOfDay(record.getPushMsg().getCreateTime()) - DEFAULT_CURRENT_TIME) * partGap;
            if (touchY >= top && touchY <= top + bitmapWidth * 9 / 16) {
                return drawWarnIndex.get(i);
            }
        }
        return -1;
    }

    public boolean isDrawTopLine() {
        return drawTopLine;
    }

    /**
     * The x-axis layout draws each record as a bar topOffset thick, centred at half topOffset,
     * from start to end second. The y-axis layout draws vertical bars in the record column,
     * shifted by topOffset. An empty or null list draws nothing.
     */
    private void drawRecords(Canvas canvas) {
        if (recordList == null || recordList.size() == 0) {
            return;
        }
        if (orientation == ORIENTATION_VERTICAL) {
            paint.setStrokeWidth(topOffset);
            paint.setColor(recordColor);

            float parentGap = topOffset * 0.5f;
            float partGap = unitGap / unitSeconds;
            int recordlocalListCount = recordList.size();
            for (int i = 0; i < recordlocalListCount; i++) {
                TimelineRecord timeAreaInfo = recordList.get(i);
                canvas.drawLine(centerX - scroll + timeAreaInfo.getStartSecond() * partGap, parentGap, centerX - scroll + timeAreaInfo.getEndSecond() * partGap, parentGap, paint);
            }

        } else {
            canvas.save();
            canvas.translate(0, topOffset);
            paint.setStrokeWidth(recordStrokeWidth);
            paint.setColor(recordColor);

            float parentGap = recordStrokeWidth * 0.5f;
            float partGap = unitGap / unitSeconds;
            int recordlocalListCount = recordList.size();

            for (int i = 0; i < recordlocalListCount; i++) {
                TimelineRecord timeAreaInfo = recordList.get(i);

                float top = baseY - scroll + (24 * 60 * 60 - timeAreaInfo.getStartSecond()) * partGap;
                float bottom = baseY - scroll + (24 * 60 * 60L - timeAreaInfo.getEndSecond()) * partGap;

                // A record type matching none of the three keeps whatever colour the previous
                // record left on the paint, or recordColor for the first.
                if (drawWarnAll) {
                    if (timeAreaInfo.getRecordInfo().getRecordType() == RecordType.PLAN_RECORD) {
                        paint.setColor(recordColor);
                    } else if (timeAreaInfo.getRecordInfo().getRecordType() == RecordType.ALERT_RECORD) {
                        paint.setColor(HIGHLIGHT_COLOR);
                    } else if (timeAreaInfo.getRecordInfo().getRecordType() == RecordType.CLIPS) {
                        paint.setColor(HIGHLIGHT_COLOR);
                    }
                } else {
                    paint.setColor(recordColor);
                }
                float lineX = paddingStart + 40f + textSize + halfWidthOfTimeLabel * 2f + parentGap;
                canvas.drawLine(lineX, top, lineX, bottom, paint);
            }
            canvas.restore();
        }
    }

    /**
     * Hours and minutes only, seconds dropped: 5400 gives "01:30", 86400 gives "24:00", and
     * negatives are clamped to "00:00".
     */
    public static String formatTimeHm(@IntRange(from = 0L, to = SECONDS_PER_DAY) int time) {
        if (time < 0) {
            time = 0;
        }
        int hours = time / 3600;// 小时
        int minutes = (time % 3600) / 60;// 分
        StringBuilder str = new StringBuilder();
        if (hours < 10) {
            str.append('0');
        }
        str.append(hours);
        str.append(':');
        if (minutes < 10) {
            str.append('0');
        }
        str.append(minutes);
        return str.toString();
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * TAG is prepended to the format string itself, so a % in TAG would be read as a format
     * specifier.
     */
    void logDebug(String log, Object... formatArgs) {
        if (DEBUG_ENABLED) Log.d(TAG, String.format(TAG + log, formatArgs));
    }

    /**
     * Refills recordList in place, so lists already returned by getRecordInfoList see the change.
     * For cloud data, the cut-off is the start of the first non-clip record, or the current time
     * if there is none. Clips that start after `today` and at or after that cut-off are removed.
     */
    public void setRecordList(List<CloudRecordInfo> recordInfoList, long today, boolean isCloud) {
        recordList.clear();
        recordList.addAll(TimelineUtil.toTimelineRecords(recordInfoList));
        recordList_clip.clear();
        // This local shadows the field of the same name; the field used by moveToRecord is not
        // changed here.
        long clipNextPlayTime = System.currentTimeMillis();
        if (isCloud) {
            boolean isFirstNormal = true;
            for (TimelineRecord tr : recordList) {
                if (tr.getRecordInfo().getRecordType() != RecordType.CLIPS && isFirstNormal) {
                    clipNextPlayTime = tr.getStartTime();
                    isFirstNormal = false;
                }

                if (tr.getRecordInfo().getRecordType() == RecordType.CLIPS && tr.getStartTime() > today) {
                    recordList_clip.add(tr);
                }
            }
            for (TimelineRecord clipRecord : recordList_clip) {
                if (clipRecord.getStartTime() >= clipNextPlayTime) {
                    recordList.remove(clipRecord);
                }
            }
        }
        Log.i(TAG, "是否阻塞在这");
        postInvalidate();
    }

    private void drawEmptyLayer(Canvas canvas) {
    }

    /**
     * onIconClick receives the create second minus the real length; onThumbnailClick receives the
     * raw create time plus start and end seconds of the day.
     */
    public interface OnBitmapClickListener {
        void onIconClick(String url, int time, int index, MessageItem message);

        void onThumbnailClick(String url, long createTime, int startSecond, int endSecond, int index);
    }

    /**
     * start and end are seconds of the day that drawTimeParts converts with partGap; rank is not
     * read in this class.
     */
    public static class TimePart {
        public int start;
        public int end;
        public int rank;
    }

    /**
     * Called on every clampScrollAndNotify, which covers each drag step and fling step, but not
     * setCurrentTime. The value is currentTime in the x-axis layout and SECONDS_PER_DAY minus it
     * otherwise.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(int time);
    }
}
