/*
 * Draws and drives a horizontal 24-hour time ruler: recorded segments as full-height rectangles,
 * tick marks with HH:mm labels, and a fixed cursor at the horizontal centre. The time under the
 * cursor is held in currentTime, from 0 to 86400 seconds. Dragging and flinging move scrollOffset,
 * and updateScroll turns it back into currentTime and notifies the OnTimeChangedListener, while
 * computeScroll keeps a fling going frame by frame through the Scroller. Pinch zoom goes through a
 * ScaleGestureDetector, and onScale picks entries from three parallel tables that set seconds per
 * tick, label spacing and scale. findNearestRecord picks and marks the record for a given second,
 * and moveToPlayStartedPlace then reports play start times to the ControlListener; scrollOffset,
 * unitGap, unitSecond and scaleIndex are shared by the touch, scale and draw paths and must stay
 * consistent with each other.
 */
package com.zendanor.video.widget.timerule;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.util.DelayedTask;
import com.zendanor.video.widget.timeline.TimelineRecord;
import com.zendanor.video.widget.timeline.TimelineUtil;
import com.zendanor.video.widget.timeline.listener.ControlListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen position of a day second s is centerX - scrollOffset + s * unitGap / unitSecond, so when
 * scrollOffset equals currentTime / unitSecond * unitGap that second sits under the centre cursor;
 * drawRecords, drawTicks, updateScroll and onScale all rely on this mapping.
 */
public class TimeRuleViewHor extends TimeRuleBaseView {
    /**
     * Compile-time switch for logDebug; while it is true every call formats its message.
     */
    private static final boolean debugEnabled = true;

    private static final String logTag = TimeRuleViewHor.class.getSimpleName();

    /**
     * 每天总秒数
     */
    public static final int SECONDS_PER_DAY = 86400;

    public static final int TYPE_NORMAL = 1;

    /**
     * 搜索ui状态
     */
    public static final int STATE_FIRST = 1, STATE_SECOND = 2;


    /**
     * 指向最小时间的 index
     */
    public static final int FLING_MIN_INDEX = 0;
    /**
     * 指向最大时间的 index
     */
    public static final int FLING_MAX_INDEX = 1;

    /**
     * 分割出的时间部分
     */
    public static class TimePart {
        public int startTime;
        public int endTime;
    }

    /**
     * 当前时间改变回调
     */
    public interface OnTimeChangedListener {
        /**
         * 当前时间改变回调
         *
         * @param currentTime 秒级时间
         */
        void onTimeChanged(int currentTime);
    }

    /**
     * 刻度长度浮点的基准值(12dp / 60)
     */
    private final float baseUnitGap = dpToPx(12) / 60f;
    /**
     * 单位间隔,用来绘制刻度
     */
    private float unitGap = baseUnitGap * 60;
    /**
     * 刻度尺横轴离顶部距离
     */
    private float timelineTop;
    /**
     * 每格代表的秒数
     */
    private static int[] unitSecondsTable = new int[]{10, 10, 10, 10, 60, 60, 60 * 5, 60 * 5, 15 * 60, 15 * 60, 15 * 60, 15 * 60, 15 * 60, 15 * 60};
    /**
     * 与缩放比例对应的格尺
     */
    private static int[] gapSecondsTable = new int[]{60, 60, 60 * 2, 60 * 4, 5 * 60, 10 * 60, 20 * 60, 30 * 60, 60 * 60, 2 * 60 * 60, 3 * 60 * 60, 4 * 60 * 60, 5 * 60 * 60, 6 * 60 * 60};
    /**
     * 与缩放比例对应的缩放倍数
     */
    private float[] scaleLevels = {6.0f, 3.6f, 1.8f, 1.5f, 0.8f, 0.4f, 0.25f, 0.125f, 0.070f, 0.040f, 0.030f, 0.025f, 0.020f, 0.015f};
    /**
     * 每格代表的秒数标志下标<p>
     */
    private int scaleIndex = 4;
    /**
     * 每格代表的秒数
     */
    private int unitSecond = unitSecondsTable[scaleIndex];
    /**
     * 记录所有录像的时间
     */
    private ArrayList<TimelineRecord> recordList = new ArrayList<TimelineRecord>();
    /**
     * 记录所有clips的时间
     */
    private ArrayList<TimelineRecord> clipList = new ArrayList<TimelineRecord>();
    /**
     * 记录所有报警的信息
     **/
    private List<MessageItem> warningMessageList = new ArrayList<MessageItem>();

    /**
     * 录像段颜色
     */
    private int recordColor;
    /**
     * 光标颜色
     */
    private int cursorColor;
    /**
     * 刻度尺颜色
     */
    private int gradationColor;
    /**
     * 字体颜色
     */
    private int textColor;

    private int orientation = 0;

    /**
     * 背景颜色
     */
    private int backgroundColor;
    /**
     * 刻度尺刻度宽度
     */
    private float gradationStrokeWidth;
    /**
     * 刻度固定大小
     */
    private float smallTickLength, mediumTickLength, largeTickLength;
    /**
     * textSize 刻度尺下字体大小
     * textGap  字体距刻度尺距离
     * labelOffset 字体最大值离屏幕左边距
     */
    private float textSize, textGap, labelOffset;
    /**
     * 底边线距离底部距离
     */
    private float baselineOffset;
    /**
     * 0~86400 (一天的秒数)
     */
    @IntRange(from = 0, to = SECONDS_PER_DAY)
    int currentTime;
    /**
     * 光标宽度
     */
    private float cursorStrokeWidth;
    /**
     * 当前横向已滚动的距离
     */
    private float scrollOffset;
    /**
     * 视图宽度
     */
    private int viewWidth,
            /**
             * 控件高度
             */
            viewHeight,
            /**
             * 中点坐标,也是默认光标位置
             */
            centerX,
            /**
             * 一天中第一个点(左起点,即00:00)在屏幕上的坐标,不能小于零<p>
             */
            leftOffset,
            /**
             * 按下的坐标位置,用来判定间距,判断是否为拖动
             */
            touchDownX,
            /**
             * 上次单次触摸事件
             */
            lastTouchX, lastTouchY;
    /**
     * 是否点滑动
     */
    private boolean isDragging;
    /**
     * 是双指缩放
     */
    boolean isScaling;
    /**
     * 指定区域时的数据
     */
    private List<TimePart> timePartList;
    /**
     * Runs flings: started in ACTION_UP, stepped in computeScroll, and stopped by the next
     * ACTION_DOWN.
     */
    private Scroller scroller;
    private Paint paint;
    private TextPaint textPaint;
    private Path path;
    /**
     * Receives every touch event before the drag logic in onTouchEvent; its minimum span is
     * lowered in initScaleDetector.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * Called from updateScroll with the new currentTime on each drag or fling step; may be null.
     */
    private OnTimeChangedListener timeChangedListener;

    /**
     * 标签默认的半宽
     */
    private final float labelHalfWidth;

    /**
     * 播放控制回调
     */
    ControlListener controlListener;
    /**
     * 上次播放开始时间
     */
    private long lastPlayStartTime;
    /**
     * 播放开始时间
     */
    private long playStartTime;
    /**
     * Start time of the entry that follows a clip, or 0 when the clip is last; set in
     * moveToPlayStartedPlace and passed to the ControlListener.
     */
    private long nextClipTime;
    /**
     * 下一时间
     */
    private long nextRecordStartMs;
    /**
     * 搜索标志
     */
    private int searchState = STATE_SECOND;

    /**
     * 是否要停止时间轴滑动过程
     */
    private boolean stopPending;
    /**
     * 手势检测参数配置
     */
    private final int padding = 20;
    /**
     * Obtained on the first touch event and reused afterwards; fed every event so ACTION_UP can
     * read the release velocity.
     */
    private VelocityTracker velocityTracker;
    /**
     * Distance in pixels the finger must travel from touchDownX before a move counts as a drag.
     */
    private final int touchSlop;
    /**
     * Fling thresholds in pixels per second: releases slower than the minimum do not fling, and
     * faster ones are capped at the maximum.
     */
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public TimeRuleViewHor(Context context) {
        this(context, null);
    }

    public TimeRuleViewHor(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: readAttributes supplies the textSize and textColor that initPaints gives to
     * textPaint, labelHalfWidth needs that paint, and syncScrollToTime needs currentTime from the
     * attributes plus the default unitSecond and unitGap.
     */
    public TimeRuleViewHor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints(context);
        initScaleDetector(context);
        // Half the width of a five-character label, used to centre every HH:mm label on its tick.
        labelHalfWidth = textPaint.measureText("00:00") * 0.5f;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        syncScrollToTime();
    }

    /**
     * Creates the pinch detector and, by reflection, lowers the framework's private mMinSpan to
     * the touch slop so two fingers held close together can still start a scale; if the field is
     * absent or inaccessible the exception is printed and the detector keeps its own minimum.
     */
    private void initScaleDetector(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new TimeRuleHorScaleListener(this));
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        try {
            Class<?> cls = ScaleGestureDetector.class;
            Field declaredField = cls.getDeclaredField("mMinSpan");
            declaredField.setAccessible(true);
            declaredField.set(scaleDetector, touchSlop);
            declaredField.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads dimensions and two colours from the TimeRuleView styleable, each with a dp or sp
     * default, while the gradation, text and background colours always come from colour resources;
     * the TypedArray is recycled at the end and must not be read afterwards.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeRuleView);
        timelineTop = typedArray.getDimension(R.styleable.TimeRuleView_tl_top, dpToPx(20));
        recordColor = typedArray.getColor(R.styleable.TimeRuleView_tl_recordColor, Color.parseColor("#1A007dff"));
        labelOffset = typedArray.getDimension(R.styleable.TimeRuleView_tl_top, dpToPx(20));
        gradationStrokeWidth = typedArray.getDimension(R.styleable.TimeRuleView_gradationStrokeWidth, 1f);
        smallTickLength = typedArray.getDimension(R.styleable.TimeRuleView_smallTickLength, dpToPx(3));
        mediumTickLength = typedArray.getDimension(R.styleable.TimeRuleView_tl_mediumTickTop, dpToPx(6));
        largeTickLength = typedArray.getDimension(R.styleable.TimeRuleView_largeTickLength, dpToPx(16));
        textSize = typedArray.getDimension(R.styleable.TimeRuleView_bottomTextSize, spToPx(12));
        textGap = typedArray.getDimension(R.styleable.TimeRuleView_tl_textTop, dpToPx(2));
        // Initial cursor time in seconds; it becomes a scroll position only when the constructor
        // calls syncScrollToTime.
        currentTime = typedArray.getInt(R.styleable.TimeRuleView_timelineCurrentTime, 0);
        baselineOffset = typedArray.getDimension(R.styleable.TimeRuleView_tl_baselineTop, dpToPx(15));
        cursorStrokeWidth = typedArray.getDimension(R.styleable.TimeRuleView_tl_cursorStrokeWidth, dpToPx(2));
        cursorColor = typedArray.getColor(R.styleable.TimeRuleView_tl_cursorColor, Color.parseColor("#007dff"));
        gradationColor = context.getResources().getColor(R.color.time_rule_view_gradation_color);
        textColor = context.getResources().getColor(R.color.time_rule_view_gradation_text_color);
        backgroundColor = context.getResources().getColor(R.color.time_rule_view_bg_color);

        typedArray.recycle();
    }

    /**
     * Masks the night bits of the current uiMode; only UI_MODE_NIGHT_YES yields true, and an
     * undefined night mode counts as light.
     */
    private boolean getIsDarkTheme() {
        int currentNightMode = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                return false;
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're using dark theme
                return true;
            default:
                return false;
        }
    }

    /**
     * Converts sp to pixels with the display metrics, truncating any fraction.
     */
    private int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }


    /**
     * Takes the record at ind and tells the ControlListener where to start playing. ind must be a
     * valid index, and findNearestRecord returns -1 when nothing matches, so callers must check
     * that value first. setOnControllListener must have been called before, since the listener is
     * used without a null check.
     */
    void moveToPlayStartedPlace(int ind) {
        TimelineRecord item = recordList.get(ind);
        CloudRecordInfo record = item.getRecordInfo();
        long startTime = record.getStartTime();
        // The previous start is kept before it is overwritten, so the listener gets both the new
        // and the old play start.
        lastPlayStartTime = playStartTime;
        // 开始播放时间是对应于时间轴刻度位置的开始播放时间
        if (item.getState() == 4) {
            // 正在播放时取的是当前播放时间点
            playStartTime = item.getPlayTimeMs();
        } else {
            // 非播放时取的是录像段起始时间点
            playStartTime = item.getStartTimeMs();
        }
        LogUtil.e(logTag, " moveToPlayStartedPlace(). Hor index =  " + ind);
        // Clips report the start time of the next entry in the list and a mode of 2 for a record
        // the cursor lies in (state 4), or 1 otherwise; other types pass nextRecordStartMs from
        // the last findNearestRecord call and a mode of -1.
        if (item.getRecordInfo().getRecordType() == RecordType.CLIPS) {

            // Scans the whole list for entries with the clip's start time; if several share it,
            // the last match decides nextClipTime.
            for (TimelineRecord tr : getRecordInfoList()) {
                if (tr.getStartTime() == startTime) {
                    if (getRecordInfoList().indexOf(tr)
                            < getRecordInfoList().size() - 1) {
                        nextClipTime = getRecordInfoList().get(
                                getRecordInfoList().indexOf(tr) + 1)
                                .getStartTime();
                    } else {
                        nextClipTime = 0;
                    }
                }
            }
            controlListener.onPlayVideo(this.playStartTime, lastPlayStartTime, nextClipTime, true, (item.getState() == 4) ? 2 : 1, startTime);
        } else {
            LogUtil.e(logTag, " moveToPlayStartedPlace().getRecordType()==CLIPS=!null " + playStartTime);
            controlListener.onPlayVideo(this.playStartTime, lastPlayStartTime, nextRecordStartMs, true, -1, startTime);
        }
    }

    /**
     * Chooses the record for a time in seconds, sets its state and play time, and updates
     * nextRecordStartMs in milliseconds; states set by earlier calls are not reset. The neighbour
     * checks assume the list is sorted by time without overlaps. With records 100-200, 300-400 and
     * 500-600: 50 returns 0 in state 5 with next 300000; 150 returns 0 in state 4, play time
     * 150000, next 300000; 250 returns 1 in state 5 with next 500000; 700 returns 2 in state 4,
     * play time 500000, next 0.
     */
    final int findNearestRecord(int secondTime) {
        long nowTime = secondTime;
        if (searchState == STATE_FIRST) {
            nowTime = secondTime;
            searchState = STATE_SECOND;
        }
        ArrayList<TimelineRecord> list = getRecordInfoList();
        if (list == null || list.size() == 0) {
            return -1;
        }
        // 状态 4: 落在录像段内, 5: 等待播放
        for (int i = 0; i < list.size(); i++) {
            // Index 0 handles both ends of the day: a time before the first record waits on record
            // 0, and a time at or after the last record's end plays the last record from its
            // start.
            if (i == 0 && nowTime < list.get(i).getStartSecond()) {
                list.get(0).setState(5);
                if (list.size() > 1) {
                    nextRecordStartMs = list.get(1).getStartSecond() * 1000;
                }
                LogUtil.e(logTag, "searchNearestRecord: list.get(0) = " + list.get(0));
                return 0;
            } else if (i == 0 && nowTime >= list.get(list.size() - 1).getEndSecond()) {
                list.get(list.size() - 1).setState(4);
                list.get(list.size() - 1).setPlayTime(list.get(list.size() - 1).getStartSecond() * 1000);
                nextRecordStartMs = 0;
                LogUtil.e(logTag, "searchNearestRecord: list.get(list.size() - 1) = " + (list.size() - 1));
                return list.size() - 1;
            } else if (nowTime >= list.get(i).getStartSecond() && nowTime <= list.get(i).getEndSecond()) {
                list.get(i).setState(4);
                list.get(i).setPlayTime(nowTime * 1000);
                if (i + 1 < list.size()) {
                    nextRecordStartMs = list.get(i + 1).getStartSecond() * 1000;
                } else {
                    nextRecordStartMs = 0;
                }
                LogUtil.e(logTag, "searchNearestRecord: list.get(i) = " + list.get(i));
                return i;
            } else {
                // In a gap between records i and i+1 the later record waits in state 5 and
                // nextRecordStartMs becomes the start of the record after it; when i+1 is the last
                // record, nextRecordStartMs keeps its previous value.
                if (i + 1 < list.size() && nowTime > list.get(i).getEndSecond() && nowTime < list.get(i + 1).getStartSecond()) {
                    list.get(i + 1).setState(5);
                    if (i + 1 < list.size() - 1) {
                        nextRecordStartMs = list.get(i + 2).getStartSecond() * 1000;
                    }
                    LogUtil.e(logTag, "searchNearestRecord: list.get(i + 1) = " + list.get(i + 1));
                    return i + 1;
                } else if (i + 1 == list.size()) {//i所在的位置为最后一个位置
                    //到达timeline最后一段区域之外，判断是移动到最后一段时间值外还是两段中间区域
                    if (nowTime <= list.get(0).getStartSecond()) {
                        list.get(i).setState(5);
                        if (i - 1 > 0) {
                            nextRecordStartMs = list.get(i - 1).getStartSecond() * 1000;
                        } else {
                            nextRecordStartMs = 0;
                        }
                        LogUtil.e(logTag, "searchNearestRecord: move out of last area  i =  " + i);
                        return i;
                    } else {
                        return -1;
                    }

                }
            }
        }
        return -1;
    }

    /**
     * Stores the caller's list itself rather than a copy, then schedules a redraw; postInvalidate
     * allows calls from any thread.
     */
    public void setTimePartList(List<TimePart> timePartList) {
        this.timePartList = timePartList;
        postInvalidate();
    }

    /**
     * Returns the live list. setRecordInfoList replaces it with a new object, so references
     * obtained earlier stop tracking the view, while loadRecords refills the same object.
     */
    public ArrayList<TimelineRecord> getRecordInfoList() {
        return recordList;
    }

    /**
     * Swaps in the given list without a redraw; it appears on the next invalidate.
     */
    public void setTimeAreaInfoList(ArrayList<TimelineRecord> recordList) {
        this.recordList = recordList;
    }

    public ArrayList<TimelineRecord> getTimeAreaInfoList() {
        return recordList;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Sorts in place with HorStartTimeComparator; null or single-element lists are left untouched.
     */
    public static void setOrder(List<TimePart> timePartList) {
        if (timePartList != null && timePartList.size() >= 2) {
            Collections.sort(timePartList, new HorStartTimeComparator());
        }
    }

    public List<MessageItem> getWarningMessages() {
        return warningMessageList;
    }

    /**
     * Copies the given messages into the view's own list, sorts them and redraws. Passing the list
     * from getWarningMessages empties it, because clear runs before addAll.
     */
    public void setWarningMessages(List<MessageItem> warningList) {
        warningMessageList.clear();
        warningMessageList.addAll(warningList);
        setOrderWm(this.warningMessageList);
        postInvalidate();
    }

    /**
     * Sorts in place with HorCreateTimeComparator once there are at least two messages.
     */
    public static void setOrderWm(List<MessageItem> warningMessagesList) {
        if (warningMessagesList != null && warningMessagesList.size() >= 2) {
            Collections.sort(warningMessagesList, new HorCreateTimeComparator());
        }
    }

    /**
     * Converts the cloud records through TimelineUtil into a fresh list and schedules a redraw.
     */
    public void setRecordInfoList(List<CloudRecordInfo> recordInfoList) {
        ArrayList<TimelineRecord> newList = new ArrayList<TimelineRecord>();
        newList.addAll(TimelineUtil.toTimelineRecords(recordInfoList));
        recordList = newList;
        Log.i(logTag, "是否阻塞在这");
        postInvalidate();
    }

    /**
     * Sets only the base-class scale; scaleIndex, unitSecond and unitGap are recomputed in
     * onScale, so tick spacing follows the new value after the next pinch.
     */
    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void setOnControllListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    /**
     * Paints in layers: background, record rectangles, ticks and labels, then the cursor, so each
     * later layer covers the earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawColor(backgroundColor);

        //绘制录像时间轴
        drawRecords(canvas);

        drawTicks(canvas);
        drawCursor(canvas);
    }

    /**
     * Uses the sizes from the parent. centerX is half the width (1080 pixels gives 540) and is
     * where the cursor and the current time are drawn, so it must be set before the first draw.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //wrap_content 模式,此模式下,宽占满全屏,高度固定为 60dp
        if (modeHeight == MeasureSpec.AT_MOST) {
            viewHeight = dpToPx(60);
        }
        centerX = viewWidth >> 1;
        leftOffset = 0;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Prefixes the format with a fixed tag and logs it at debug level; args follow String.format
     * rules.
     */
    void logDebug(String format, Object... args) {
        if (debugEnabled) {
            String content = String.format("zjun@" + format, args);
            Log.d("MoneySelectRuleView", content);
        }
    }

    /**
     * Consumes every event, and the scale detector sees each one first. A second pointer switches
     * to scaling and suspends dragging until it lifts. A drag starts once the finger has moved
     * more than touchSlop from touchDownX and the last step is more horizontal than vertical. Each
     * later move shifts scrollOffset against the finger: dragging 30 pixels right lowers it by 30
     * and shows earlier time. lastTouchX and lastTouchY are updated after every event, so the
     * first move is measured from the down position.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        int actionMasked = event.getActionMasked();
        int action = event.getAction();
        int pointerCount = event.getPointerCount();
        logDebug("onTouchEvent: isScaling=%b, actionIndex=%d, pointerId=%d, actionMasked=%d, action=%d, pointerCount=%d",
                isScaling, pointerIndex, pointerId, actionMasked, action, pointerCount);

        int x = (int) event.getX();
        int y = (int) event.getY();

        scaleDetector.onTouchEvent(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                touchDownX = x;
                // A new touch halts any running fling so the ruler stays under the finger.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                // stopPending marks that the follow-up tasks are still owed for this gesture; it
                // is cleared once they are posted.
                stopPending = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isScaling = true;
                isDragging = false;
                stopPending = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                isScaling = false;
                // Takes index 1 when pointer 0 lifts and index 0 otherwise, so the drag distance
                // is measured from the remaining finger.
                int anotherPointerIndex = pointerIndex == 0 ? 1 : 0;
                touchDownX = (int) event.getX(anotherPointerIndex);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScaling) {
                    int dx = x - lastTouchX;
                    if (isDragging) {
                        scrollOffset -= dx;
                        updateScroll();
                    } else {
                        int dy = y - lastTouchY;
                        if (Math.abs(x - touchDownX) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                            isDragging = true;
                            scrollOffset -= dx;
                            updateScroll();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                stopPending = true;
                if (!isScaling) {
                    if (isDragging) {
                        // Velocity in pixels per second, capped at maxFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int vX = (int) velocityTracker.getXVelocity();
                        if (Math.abs(vX) >= minFlingVelocity) {
                            // The velocity is negated because scrollOffset moves opposite to the
                            // finger. maxX here is the day's end, as in updateScroll, which also
                            // clamps every fling step.
                            float maxX = SECONDS_PER_DAY / unitSecond * unitGap;
                            int maxXInt = (int) maxX;
                            scroller.fling((int) scrollOffset, 0, -vX, 0, 0, maxXInt, 0, 0);
                            invalidate();
                        }
                        // Finished here means no fling was started, so the follow-up tasks are
                        // posted now; after a fling, computeScroll posts them instead when it
                        // ends.
                        if (scroller.isFinished()) {
                            // stopPending was set at the start of ACTION_UP, so only the 10-pixel
                            // distance from touchDownX decides whether HorGuardedRefreshTask is
                            // posted; HorSnapGuardedTask follows every drag release that does not
                            // fling.
                            if (stopPending) {
                                if (Math.abs(x - touchDownX) > 10) {
                                    stopPending = false;
                                    LogUtil.i(logTag, " WHAT_STOP_VIDEO 2 Pointer---------> ");

                                    DelayedTask.postDelayed(new HorGuardedRefreshTask(this), 500);
                                }


                            }
                            DelayedTask.postDelayed(new HorSnapGuardedTask(this), 500);
                        }
                    }

                }
                break;
        }
        lastTouchX = x;
        lastTouchY = y;
        return true;
    }

    /**
     * Converts dp to pixels and truncates, which also shapes baseUnitGap: 12dp at density 2.625 is
     * 31.5 pixels, kept as 31.
     */
    private int dpToPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Clamps scrollOffset to the day and turns it back into seconds. Every unitSecondsTable entry
     * divides 86400, so maxX is the exact offset of 24:00. With 60-second ticks that is 1440
     * ticks; at a unitGap of 31 pixels, maxX is 44640. A scrollOffset of 465 is 15 ticks, times 60
     * gives 900 seconds (00:15), and the cast drops any fraction.
     */
    private void updateScroll() {
        float maxX = SECONDS_PER_DAY / unitSecond * unitGap;
        scrollOffset = Math.min(maxX, Math.max(0, scrollOffset));
        currentTime = (int) (scrollOffset / unitGap * unitSecond);
        if (timeChangedListener != null) {
            timeChangedListener.onTimeChanged(currentTime);
        }
        invalidate();
    }

    /**
     * Called by the framework during drawing. While the Scroller runs, its x is copied into
     * scrollOffset, and the invalidate in updateScroll brings the next frame and the next call.
     * The frame in which the fling ends posts HorRefreshTask and HorSnapTask once, clearing
     * stopPending so later frames do not post them again.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
            updateScroll();
            int finalY = scroller.getFinalY();
            // The fling has no vertical part, so the y check always holds and isFinished decides
            // when the fling is over.
            if (!isScaling && scroller.getCurrY() == finalY && scroller.isFinished()) {
                if (stopPending) {
                    stopPending = false;
                    LogUtil.i(logTag, " WHAT_STOP_VIDEO 2 Pointer---------> ");
                    DelayedTask.postDelayed(new HorRefreshTask(this), 500);

                    DelayedTask.postDelayed(new HorSnapTask(this), 500);

                }
            }
        }
    }

    /**
     * 根据缩放倍数二分查找对应的刻度下标
     */
    private int findScaleIndex(float scale) {
        // Binary search over scaleLevels, which runs from largest to smallest. It returns the
        // index i with scaleLevels[i] <= scale < scaleLevels[i-1], or 0 once scale reaches the top
        // level. The loop stops when mid reaches 0, so index -1 is never read. For 1.0: mid 6
        // moves high to 6, mid 3 moves low to 4, mid 5 moves high to 5, and mid 4 matches because
        // 0.8 <= 1.0 < 1.5.
        int high = scaleLevels.length - 1;
        int mid = (0 + high) >> 1;
        int low = 0;
        do {
            if (scale >= scaleLevels[mid] && scale < scaleLevels[mid - 1]) {
                return mid;
            }
            if (scale >= scaleLevels[mid - 1]) {
                high = mid;
            } else {
                low = mid + 1;
            }
            mid = (low + high) >> 1;
        } while (low < high && mid != 0);
        return mid;
    }

    /**
     * 双指缩放处理
     */
    public boolean onScale(ScaleGestureDetector detector) {
        // Multiplies the scale by the gesture factor, clamps it to the scaleLevels range, and
        // reselects the table index. scaleIndex drives unitSecond and the label spacing in
        // drawTicks. unitGap becomes pixels per second (baseUnitGap * scale) times unitSecond.
        // Zooming from 1.0 by 1.6 gives index 3, 10-second ticks, labels every 240 seconds and a
        // unitGap of 16 times baseUnitGap.
        float scaleFactor = detector.getScaleFactor();
        logDebug("onScale...focusX=%f, focusY=%f, scaleFactor=%f", detector.getFocusX(),
                detector.getFocusY(), scaleFactor);
        float maxScale = scaleLevels[0];
        float minScale = scaleLevels[scaleLevels.length - 1];
        // At a limit, a factor pushing further out is ignored, while one pointing back inside
        // still applies.
        if (scaleFactor > 1 && scale >= maxScale) {
            return true;
        }
        if (scaleFactor < 1 && scale <= minScale) {
            return true;
        }
        scale *= scaleFactor;
        scale = Math.max(minScale, Math.min(maxScale, scale));
        scaleIndex = findScaleIndex(scale);
        unitSecond = unitSecondsTable[scaleIndex];
        unitGap = baseUnitGap * scale * unitSecond;
        logDebug("onScale: mScale=%f, mPerTextCountIndex=%d, mUnitSecond=%d, mUnitGap=%f", scale,
                scaleIndex, unitSecond, unitGap);
        // Float division here, unlike syncScrollToTime, so the time under the cursor stays exactly
        // at currentTime after the zoom.
        scrollOffset = (float) currentTime / unitSecond * unitGap;
        invalidate();
        return true;
    }

    /**
     * 将给定秒数格式化成 {HH:mm:ss} 的形式
     *
     * @param second 秒
     * @return 格式化后的时间
     */
    public static String formatHms(@IntRange(from = 0, to = SECONDS_PER_DAY) int second) {
        // Splits seconds into hours, minutes and seconds with two-digit padding: 3725 gives
        // 01:02:05 and 86400 gives 24:00:00; negative input is not adjusted.
        int h = second / 3600;
        second = second % 3600;
        int m = second / 60;
        int s = second % 60;
        StringBuilder sb = new StringBuilder();
        if (h < 10) {
            sb.append('0');
        }
        sb.append(h);
        sb.append(':');
        if (m < 10) {
            sb.append('0');
        }
        sb.append(m);
        sb.append(':');
        if (s < 10) {

            sb.append('0');
        }
        sb.append(s);
        return sb.toString();
    }

    /**
     * 将给定秒数格式化成 {HH:mm} 的形式,负数按 0 处理
     *
     * @param second 秒
     * @return 格式化后的时间
     */
    public static String formatHm(@IntRange(from = 0, to = SECONDS_PER_DAY) int second) {
        // Negative seconds clamp to 0 (00:00) and leftover seconds are dropped, so 45296 gives
        // 12:34 and 86400, the last tick, gives 24:00.
        if (second < 0) {
            second = 0;
        }
        int h = second / 3600;
        int m = second % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (h < 10) {
            sb.append('0');
        }
        sb.append(h);
        sb.append(':');
        if (m < 10) {
            sb.append('0');
        }
        sb.append(m);
        return sb.toString();
    }

    /**
     * Draws each record as a full-height rectangle from its start second to its end second, placed
     * with the same mapping as the ticks; records off screen are still passed to drawRect.
     */
    private void drawRecords(Canvas canvas) {// 画录像段
        ArrayList<TimelineRecord> records = recordList;
        if (records == null || records.size() == 0) {
            return;
        }
        paint.setStrokeWidth(1);
        paint.setColor(recordColor);
        float left = timelineTop;
        // Pixels per second: a unitGap of 31 over 60-second ticks is about 0.52, so a one-hour
        // record is about 1860 pixels wide.
        float pUnitLength = unitGap / unitSecond;
        int size = records.size();
        for (int i = 0; i < size; i++) {
            TimelineRecord timelineRecord = records.get(i);
            canvas.drawRect(centerX - scrollOffset + timelineRecord.getStartSecond() * pUnitLength, 0,
                    centerX - scrollOffset + timelineRecord.getEndSecond() * pUnitLength, viewHeight, paint);
        }

    }

    /**
     * Walks every tick of the day from 0 to 86400 inclusive, not only the visible ones, which is
     * 8641 steps at 10-second ticks. Hour marks get the large length, whole minutes the medium and
     * the rest the small. The canvas is shifted down by timelineTop, so lines start below
     * viewHeight and end at two thirds of the height minus the tick length.
     */
    private void drawTicks(Canvas canvas) {
        canvas.save();
        canvas.translate(0, timelineTop);
        paint.setColor(gradationColor);

        paint.setStrokeWidth(gradationStrokeWidth);

        float x = centerX - scrollOffset;
        // Each gapSecondsTable entry is a multiple of the unitSecondsTable entry at the same
        // index, so labels fall on ticks: at index 4, a label every 300 seconds marks every fifth
        // 60-second tick.
        int labelGapSeconds = gapSecondsTable[scaleIndex];
        for (int second = 0; second <= SECONDS_PER_DAY; second += unitSecond) {
            if (second % 3600 == 0) {
                canvas.drawLine(x, viewHeight, x, viewHeight * 2 / 3 - largeTickLength, paint);
            } else if (second % 60 == 0) {
                canvas.drawLine(x, viewHeight, x, viewHeight * 2 / 3 - mediumTickLength, paint);
            } else {
                canvas.drawLine(x, viewHeight, x, viewHeight * 2 / 3 - smallTickLength, paint);
            }
            if (second % labelGapSeconds == 0) {
                String text = formatHm(second);
                // Text is shifted left by half the width of 00:00 to centre it on the tick; its
                // baseline sits largeTickLength + textGap + textSize below the shifted top.
                canvas.drawText(text, x - labelHalfWidth, largeTickLength + textGap + textSize, textPaint);
            }
            x += unitGap;

        }
        canvas.restore();
    }


    /**
     * The cursor line spans the whole height at centerX and does not depend on scrollOffset.
     */
    private void drawCursor(Canvas canvas) {
        paint.setColor(cursorColor);
        paint.setStrokeWidth(cursorStrokeWidth);
        canvas.drawLine(centerX, 0, centerX, viewHeight, paint);
    }

    /**
     * Integer division snaps the offset to the tick at or before currentTime: 90 seconds with
     * 60-second ticks gives one unitGap, so the ruler is placed at 60 seconds while currentTime
     * keeps 90.
     */
    private void syncScrollToTime() {
        scrollOffset = currentTime / unitSecond * unitGap;
    }

    /**
     * textPaint takes textSize and textColor, so readAttributes must run first; the Scroller used
     * by onTouchEvent and computeScroll is created here.
     */
    private void initPaints(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        path = new Path();
        scroller = new Scroller(context);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener timeChangedListener) {
        this.timeChangedListener = timeChangedListener;
    }

    /**
     * Moves the ruler to the given second without notifying the OnTimeChangedListener;
     * postInvalidate allows calls off the UI thread.
     */
    public void setCurrentTime(@IntRange(from = 0, to = SECONDS_PER_DAY) int currentTime) {
        this.currentTime = currentTime;
        syncScrollToTime();
        postInvalidate();
    }

    /**
     * Refills the existing record list, so references from getRecordInfoList see the change, then
     * drops some clips. clipStartTime is the start of the first non-clip record, or the current
     * wall-clock time when there is none. Clips that start after newPlayStartTime and at or after
     * clipStartTime are removed. With a clip at 10, a record at 20 and a clip at 30, and
     * newPlayStartTime 5, clipStartTime is 20 and only the clip at 30 is removed.
     */
    public void loadRecords(List<CloudRecordInfo> mCloudRecordList, long newPlayStartTime, boolean isFirst) {

        recordList.clear();
        recordList.addAll(TimelineUtil.toTimelineRecords(mCloudRecordList));

        long clipStartTime = System.currentTimeMillis();
        clipList.clear();

        boolean flag = true;
        for (TimelineRecord timelineRecord : recordList) {

            if (timelineRecord.getRecordInfo().getRecordType() != RecordType.CLIPS && flag) {
                clipStartTime = timelineRecord.getStartTime();
                flag = false;
            }
            if (timelineRecord.getRecordInfo().getRecordType() == RecordType.CLIPS && timelineRecord.getStartTime() > newPlayStartTime) {
                clipList.add(timelineRecord);
            }

        }

        // Removal runs in a second pass because removing from recordList while the first loop
        // iterates over it would break that iteration.
        for (TimelineRecord clip : clipList) {
            if (clip.getStartTime() >= clipStartTime) {//剔除这段录像中的所有clip
                recordList.remove(clip);
            }
        }
        Log.i(logTag, "是否阻塞在这");
        postInvalidate();
    }

}
