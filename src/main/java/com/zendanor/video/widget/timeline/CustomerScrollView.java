package com.zendanor.video.widget.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.widget.timeline.listener.ControlListener;
import com.zendanor.video.widget.timeline.listener.TimeTextListener;
import com.zendanor.video.widget.timeline.listener.VideoStateListener;

import com.velravik.sdk.platform.constant.cloud.RecordType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * The scrolling day timeline of the playback screens: a strip of the 24 hours, rate times the view's width long,
 * with the recordings drawn on it; the time under the view's centre is the play time. Dragging picks a time
 * (reported when the drag stops), pinching zooms, and while the video plays the play time moves on each second.
 */
public class CustomerScrollView extends HorizontalScrollView implements VideoStateListener {

    static final long DAY_MILLIS = 24L * 3600L * 1000L;
    /**
     * The state in which the timeline stops following the video (a drag ended, or the recording ended).
     */
    static final int STATE_STOP = 103;
    private static final long MERGE_GAP_MILLIS = 1000;

    final Context context;
    final View timeline;
    long curPlayTime;
    long recordTime;
    boolean isPlayEnd;
    boolean isPlaying;
    TimePoint currentRecord;
    TimeTextListener timeTextListener;
    ControlListener controlListener;
    double rate = 1;
    int baseWidth;

    private final List<TimePoint> points = new ArrayList<>();
    private final ScaleGestureDetector scaleDetector;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint recordPaint = new Paint();
    private final Paint alarmPaint = new Paint();
    private final Paint centerPaint = new Paint();
    private boolean canScroll = true;
    private boolean drawWarnAll = true;
    private boolean dragging;
    /** After a lift the view may still fling: the play time follows it until MoveStopRunnable sees it rest. */
    boolean settling;
    private long dragStartTime;
    private int state;
    private Timer timer;

    public CustomerScrollView(Context context) {
        this(context, null);
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        tickPaint.setTextSize(10 * density);
        recordPaint.setColor(Color.parseColor("#66007dff"));
        alarmPaint.setColor(Color.parseColor("#88ff6a00"));
        centerPaint.setColor(Color.parseColor("#007dff"));
        centerPaint.setStrokeWidth(2 * density);
        timeline = new Strip(context);
        addView(timeline, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (48 * density)));
        scaleDetector = new ScaleGestureDetector(context, new ScaleChangeHandler(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != baseWidth) {
            baseWidth = w;
            timeline.requestLayout();
            post(new ScrollViewUpdateRunnable(this));
        }
    }

    /**
     * The strip's x of a time of the day: half a view's width of lead-in, then rate * baseWidth for the day.
     */
    private float xOf(long timeOfDay) {
        return baseWidth / 2f + (float) (timeOfDay / (double) DAY_MILLIS * rate * baseWidth);
    }

    public void setOnscrollToTimeListener(TimeTextListener listener) {
        this.timeTextListener = listener;
    }

    public void setOnControllListener(ControlListener listener) {
        this.controlListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setDrawWarnAllArea(boolean drawWarnAll) {
        this.drawWarnAll = drawWarnAll;
        timeline.invalidate();
    }

    public void setPlayRate(double rate) {
        this.rate = rate;
        timeline.requestLayout();
        post(new ScrollViewUpdateRunnable(this));
    }

    /**
     * Shows the given time (milliseconds of the day) under the centre.
     */
    public void setCurrentPlayTime(long time) {
        curPlayTime = time;
        findRecord();
        showTime();
        post(new ScrollViewUpdateRunnable(this));
    }

    public void resetPlayTime() {
        curPlayTime = 0;
        recordTime = 0;
        currentRecord = null;
        isPlayEnd = false;
    }

    /**
     * The recordings of the day (start in epoch milliseconds); with needMergeAll, recordings less than a second
     * apart become one span. currentTime (epoch milliseconds) becomes the play time.
     */
    public void setCloudRecords(ArrayList<CloudRecordInfo> records, long currentTime, boolean needMergeAll) {
        points.clear();
        TimePoint last = null;
        for (CloudRecordInfo record : records) {
            boolean alarm = record.getRecordType() != RecordType.PLAN_RECORD;
            TimePoint point = new TimePoint(record.getStartTime(), record.getTimeLen(), alarm);
            if (needMergeAll && last != null && point.getStartTime() - last.getEndTime() < MERGE_GAP_MILLIS
                    && point.getStartTime() >= last.getStartTime()) {
                long startOfDayMillis = record.getStartTime() - point.getStartTime();
                last = new TimePoint(startOfDayMillis + last.getStartTime(),
                        Math.max(last.getEndTime(), point.getEndTime()) - last.getStartTime(), last.isAlarm() || alarm);
                points.set(points.size() - 1, last);
            } else {
                points.add(point);
                last = point;
            }
        }
        curPlayTime = new TimePoint(currentTime).getStartTime();
        findRecord();
    }

    public void setTimeLinePoints(ArrayList<TimePoint> records, boolean needReset) {
        points.clear();
        points.addAll(records);
        if (needReset) {
            resetPlayTime();
        }
        refreshTimeline();
    }

    public void addTimeLinePoint(TimePoint point, boolean redraw, boolean redrawAll) {
        points.add(point);
        if (redraw || redrawAll) {
            timeline.invalidate();
        }
    }

    public void refreshTimeline() {
        timeline.invalidate();
        post(new ScrollViewUpdateRunnable(this));
    }

    public void clearTimeline() {
        cancelTimer();
        isPlaying = false;
        points.clear();
        resetPlayTime();
        refreshTimeline();
    }

    /**
     * Scrolls so that the play time is under the centre.
     */
    void updateScroll() {
        scrollTo((int) (xOf(curPlayTime) - baseWidth / 2f), getScrollY());
    }

    public void setState(int state) {
        this.state = state;
        if (state == STATE_STOP) {
            cancelTimer();
        }
    }

    /**
     * Follows the playing video: the play time moves on a second each second until the recording's end.
     */
    public void startPlayback(boolean flag) {
        isPlaying = flag;
        isPlayEnd = false;
        resumeTimer();
    }

    public void stopPlayback(boolean flag) {
        isPlaying = flag;
        cancelTimer();
    }

    public void pauseTimer() {
        cancelTimer();
    }

    public void resumeTimer() {
        cancelTimer();
        if (!isPlaying || state == STATE_STOP && isPlayEnd) {
            return;
        }
        long endTime = currentRecord != null ? currentRecord.getEndTime() : DAY_MILLIS;
        timer = new Timer("timeline");
        timer.schedule(new PlaybackTimerTask(this, endTime), 1000, 1000);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPlayStart() {
        state = 0;
        startPlayback(true);
    }

    @Override
    public void onPlayStop() {
        stopPlayback(false);
    }

    /**
     * "HH:mm:ss" of milliseconds of the day.
     */
    String formatTime(long timeOfDay) {
        long seconds = timeOfDay / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private void showTime() {
        if (timeTextListener != null) {
            timeTextListener.showTimeText(formatTime(curPlayTime));
        }
    }

    /**
     * The recording at the play time, or else the next one; recordTime is its start.
     */
    private void findRecord() {
        currentRecord = null;
        for (TimePoint point : points) {
            if (point.getEndTime() >= curPlayTime && (currentRecord == null || point.getStartTime() < currentRecord.getStartTime())) {
                currentRecord = point;
            }
        }
        recordTime = currentRecord == null ? curPlayTime : Math.max(curPlayTime, currentRecord.getStartTime());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                settling = false;
                dragStartTime = curPlayTime;
                cancelTimer();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settling = true;
                postDelayed(new MoveStopRunnable(this), 500);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * After a drag (MoveStopRunnable calls it once the view rests and the old range stopped) the video plays from the chosen time, or from
     * the next recording's start when the time falls between recordings; the recording after it is the next
     * time. Nothing plays when no recording follows the chosen time.
     */
    void playChosenTime() {
        if (currentRecord == null || controlListener == null) {
            return;
        }
        long nextTime = 0;
        for (TimePoint point : points) {
            if (point.getStartTime() > currentRecord.getStartTime() && (nextTime == 0 || point.getStartTime() < nextTime)) {
                nextTime = point.getStartTime();
            }
        }
        controlListener.onPlayVideo(recordTime, dragStartTime, nextTime, true, 0, 0L);
    }

    /**
     * Puts the point's start under the centre and asks to play from it (type 1: the clip of the message at the
     * point's time, 0: the recording there).
     */
    void playFrom(TimePoint point, int type) {
        long lastTime = curPlayTime;
        setCurrentPlayTime(point.getStartTime());
        if (controlListener != null) {
            controlListener.onPlayVideo(point.getStartTime(), lastTime, 0, true, type, point.getStartMillis());
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        timeline.invalidate();
        if ((dragging || settling) && baseWidth > 0) {
            double dayWidth = rate * baseWidth;
            curPlayTime = Math.max(0, Math.min(DAY_MILLIS, (long) (l / dayWidth * DAY_MILLIS)));
            findRecord();
            showTime();
        }
    }

    /**
     * The drawn day: hour ticks with labels, the recordings (alarm ones marked when all alarms are drawn) and the
     * centre line.
     */
    private final class Strip extends View {

        Strip(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Before the axis has a width of its own (its host wraps its content) the day spans the screen's width.
            int base = baseWidth > 0 ? baseWidth : getResources().getDisplayMetrics().widthPixels;
            int width = (int) (base + rate * base);
            setMeasuredDimension(Math.max(width, 1), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getHeight();
            for (TimePoint point : points) {
                Paint paint = drawWarnAll && point.isAlarm() ? alarmPaint : recordPaint;
                float right = Math.max(xOf(point.getEndTime()), xOf(point.getStartTime()) + 2);
                canvas.drawRect(xOf(point.getStartTime()), height / 3f, right, height, paint);
            }
            // a label every so many hours that the labels keep apart (in portrait an hour is narrower than a label)
            float hourWidth = (float) (rate * baseWidth / 24);
            int every = Math.max(1, (int) Math.ceil((tickPaint.measureText("00:00") + 4 * tickPaint.getStrokeWidth()) / hourWidth));
            for (int hour = 0; hour <= 24; hour++) {
                float x = xOf(hour * 3600_000L);
                canvas.drawLine(x, height / 2f, x, height, tickPaint);
                if (hour % every == 0) {
                    canvas.drawText(String.format(Locale.US, "%02d:00", hour), x + 2, tickPaint.getTextSize(), tickPaint);
                }
            }
            float center = CustomerScrollView.this.getScrollX() + baseWidth / 2f;
            canvas.drawLine(center, 0, center, height, centerPaint);
        }
    }
}
