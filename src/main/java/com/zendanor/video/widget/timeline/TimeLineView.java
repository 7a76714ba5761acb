/*
 * Wraps a CustomerScrollView and a time label inflated from a layout, and passes most public calls
 * straight to the scroll view. It registers itself as the scroll view's time-text listener, so
 * times reported from a background timer reach the label through the UI thread. It uses the scroll
 * view as its own state listener, so notifyPlayStart and notifyPlayStop call back into it. Several
 * public methods only call other methods here under different names. setDate stores a zero-padded
 * date and resets the label and scroll position, and getTime joins that date with the label's
 * text.
 */
package com.zendanor.video.widget.timeline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.widget.timeline.listener.ControlListener;
import com.zendanor.video.widget.timeline.listener.TimeTextListener;
import com.zendanor.video.widget.timeline.listener.VideoStateListener;

import java.util.ArrayList;

public class TimeLineView extends RelativeLayout implements TimeTextListener {
    TextView timeText;

    /**
     * Assigned in initView, which each constructor calls before any other method can use it.
     */
    private CustomerScrollView scrollView;
    private Context context;
    private View timePoint;

    private VideoStateListener stateListener;

    public TimeLineView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setDrawWarnAllArea(boolean drawWarnAllArea) {
        scrollView.setDrawWarnAllArea(drawWarnAllArea);
    }

    public void setCurrentTime(long time){
        scrollView.setCurrentPlayTime(time);
    }
    /**
     * Sets the label back to 00:00:00 and rewinds both the play time and the horizontal scroll to
     * 0, keeping Y.
     */
    private void resetTime() {
        timeText.setText("00:00" +
                ":00");
        scrollView.resetPlayTime();
        scrollView.scrollTo(0, scrollView.getScrollY());
    }

    public void setCanScroll(boolean canScroll) {
        scrollView.setCanScroll(canScroll);
    }

    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.transparent));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's root params are not applied; addView attaches
        // the view below.
        View timeline_view = inflater.inflate(R.layout.time_line_view, null);
        timeText = (TextView) timeline_view.findViewById(R.id.time);

        scrollView = (CustomerScrollView) timeline_view.findViewById(R.id.scrollview);
        timePoint = findViewById(R.id.time_point);
        addView(timeline_view);
        // From here on, the scroll view pushes its formatted times through showTimeText.
        scrollView.setOnscrollToTimeListener(this);
        setOnVideoStateOkListener(scrollView);
    }

    public void setRecords(final ArrayList<CloudRecordInfo> records, long currentTime, boolean needMeargeAll){
        // The records are handed over before the redraw, so refreshTimeline draws the new list;
        // the merge flag passes through unchanged.
        scrollView.setCloudRecords(records, currentTime, needMeargeAll);
        scrollView.refreshTimeline();
    }

    public void addRecord(final TimePoint point, final boolean isNeedRedrawAll){
        // The second argument is fixed at true, while isNeedRedrawAll is passed as given.
        scrollView.addTimeLinePoint(point, true, isNeedRedrawAll);
    }

    public void setPlayRate(double len) {
        scrollView.setPlayRate(len);
    }

    private void setOnVideoStateOkListener(VideoStateListener l) {
        stateListener = l;
    }

    public void setRecordList(final ArrayList<TimePoint> records, boolean needReset) {
        scrollView.setTimeLinePoints(records, needReset);
    }

    public void setPlaybackMode(boolean flag){
        // true starts playback with true and false stops it with false, so the flag the scroll
        // view receives always matches the branch.
        if(flag){
            scrollView.startPlayback(flag);
        }else{
            scrollView.stopPlayback(flag);
        }
    }

    public CustomerScrollView getScrollView() {
        return scrollView;
    }

    public void setOnControllListener(ControlListener l) {
        scrollView.setOnControllListener(l);
    }

    public void hideTime() {
        timeText.setVisibility(INVISIBLE);
    }

    public void showTime() {
        timeText.setVisibility(VISIBLE);
    }

    public void resumeScroll() {
        scrollView.resumeTimer();
    }

    public void pausePlayback() {
        scrollView.pauseTimer();
    }

    public void reset() {
        // Only clears the timeline; the time label and the stored date are left as they are.
        scrollView.clearTimeline();
    }

    public void setPlayPosition(int position) {
        scrollView.setState(position);
    }

    public void notifyPlayStart() {
        if (null != stateListener) {
            stateListener.onPlayStart();
        }
    }

    public void notifyPlayStop() {
        if (null != stateListener) {
            stateListener.onPlayStop();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void showTimeText(final String text) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                timeText.setText(text);
            }
        });
    }

    /**
     * Sets the timeline's state (103 stops following the video); the screens post it by this name.
     */
    public void postMessage(int state) {
        setPlayPosition(state);
    }

    /**
     * startProgress, stopProgress, showPlaying, showIdle and setPlaying just call resumeScroll,
     * pausePlayback, notifyPlayStart, notifyPlayStop and setPlaybackMode.
     */
    public void startProgress() {
        resumeScroll();
    }

    public void stopProgress() {
        pausePlayback();
    }

    public void showPlaying() {
        notifyPlayStart();
    }

    public void showIdle() {
        notifyPlayStop();
    }

    public void setPlaying(boolean playing) {
        setPlaybackMode(playing);
    }

    /**
     * Puts the given point's start under the centre and plays from there: the message's clip (isClipsVideo), else
     * the recording at that time.
     */
    public void moveToTime(TimePoint point, boolean isClipsVideo) {
        // true becomes 1 and false becomes 0 for playFrom's second argument.
        scrollView.playFrom(point, isClipsVideo ? 1 : 0);
    }

    /**
     * Stops following the video and empties the timeline, when the screen goes.
     */
    public void release() {
        // This is the same stopPlayback(false) call that setPlaybackMode(false) makes, done before
        // the timeline is cleared.
        scrollView.stopPlayback(false);
        reset();
    }

    public void destroy() {
        // Only calls release; nothing else is torn down here.
        release();
    }

    /**
     * Over the video in landscape the time label is white; in portrait it has the text colour of the page.
     */
    public void setLandscapeMode() {
        timeText.setTextColor(Color.WHITE);
    }

    public void setPortraitMode() {
        timeText.setTextColor(getResources().getColor(R.color.layout_text_primary));
    }

    private String date;

    public void setDate(int year, int month, int day) {
        // Builds year-MM-DD: a month of 3 becomes "03" and a day of 12 stays "12", while the year
        // is not padded.
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-");
        if (month < 10) sb.append(0);
        sb.append(month).append("-");
        if (day < 10) sb.append(0);
        sb.append(day);
        date = sb.toString();
        // Setting a date also clears the time label and scrolls back to the start.
        resetTime();
    }

    public CharSequence getTime() {
        // Joins the stored date and the label text with one space, so just after setDate the label
        // part reads 00:00:00.
        return date + " " + timeText.getText();
    }
}
