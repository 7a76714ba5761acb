/*
 * Sorts touches on the view it is attached to into gestures. ACTION_DOWN stores the start point in
 * volume and volumeLast, the latest point in volumeStep and volumeMax, and the time, then returns
 * false. ACTION_MOVE updates the latest point. ACTION_UP compares latest with start: a left swipe
 * cancels the thumbnail tasks and hides the thumbnail, an up swipe shares the recorded or captured
 * media, and a short tap is passed on to the click handler.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.MotionEvent;
import android.view.View;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.tagpick.control.view.ScreenUtil;
import com.velravik.ui.Utils;

class TouchGestureListener implements View.OnTouchListener {
    final SpecialVideoFragment2 fragment;

    TouchGestureListener(SpecialVideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.getActivity() == null) {
            Log.save(fragment.TAG4, "setGestureListener, onTouch, activity == null");
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Each MOVE overwrites the previous point, so only the last MOVE before UP counts.
                fragment.volumeStep = event.getX();
                fragment.volumeMax = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                //对上下左右滑动进行判断，满足阈值就break
                Log.d(fragment.TAG4, "(" + fragment.volumeStep + "," + fragment.volumeMax + "),("
                        + fragment.volume + "," + fragment.volumeLast + "),");

                // Threshold is 32 dp in pixels. Left swipe means x moved left by more than that
                // while y moved less than that. If 32 dp is 96 px, a down at (500,300) and an up
                // at (380,320) give dx -120 and |dy| 20, so this is a left swipe.
                if (fragment.volumeStep - fragment.volume < 0
                        && Math.abs(fragment.volumeStep - fragment.volume) > Utils.dp2px(fragment.getActivity(), 32)
                        && Math.abs(fragment.volumeMax - fragment.volumeLast) < Utils.dp2px(fragment.getActivity(), 32)) {   //左滑
                    // Either task may be null; each one that exists is cancelled before the
                    // container is hidden.
                    if (fragment.captureThumbTask != null) {
                        fragment.captureThumbTask.cancel();
                    }
                    if (fragment.captureThumbHideTask != null) {
                        fragment.captureThumbHideTask.cancel();
                    }
                    fragment.captureThumbRl.setVisibility(View.GONE);
                    Log.d(fragment.TAG4, "左滑←");
                    break;
                }

                // Reached only when the left-swipe test fails. An up swipe is y falling by more
                // than the threshold; x is not checked, so a diagonal upward swipe also counts.
                if (fragment.volumeMax - fragment.volumeLast < 0
                        && Math.abs(fragment.volumeMax - fragment.volumeLast) > Utils.dp2px(fragment.getActivity(), 32)) {  //上滑
                    // A recording wins when isRecordThumb is set and its source exists; otherwise
                    // the captured image is shared if present. With neither, nothing is shared,
                    // but the event is still consumed.
                    if (fragment.isRecordThumb && fragment.recordThumbSource != null) {
                        ScreenUtil.shareMediaFile(fragment.getActivity(), fragment.recordThumbSource, true);
                    } else if (fragment.captureThumbSource != null){
                        ScreenUtil.shareMediaFile(fragment.getActivity(), fragment.captureThumbSource, false);
                    }
                    Log.d(fragment.TAG4, "上滑↑");
                    break;
                }
                // A tap is both movements under the threshold and less than 400 ms since DOWN.
                // Returning false leaves UP unconsumed, so the view's click listener runs. A small
                // move held 400 ms or longer falls through and is consumed.
                if (Math.abs(fragment.volumeStep - fragment.volume) < Utils.dp2px(fragment.getActivity(), 32) && Math.abs(fragment.volumeMax - fragment.volumeLast) < Utils.dp2px(fragment.getActivity(), 32) &&
                        (System.currentTimeMillis() - fragment.startTime < 400)) {
                    //单击
                    Log.d(fragment.TAG4, "单击看图 不在onTouch 处理，走onClick");
                    return false; //不在处理，走onClick
                }
                Log.d(fragment.TAG4, "其他滑");
                break;
            case MotionEvent.ACTION_DOWN:
                fragment.volume = event.getX();
                fragment.volumeLast = event.getY();
                fragment.volumeStep = event.getX();
                fragment.volumeMax = event.getY();
                fragment.startTime = System.currentTimeMillis();
                return false;       //必须等于false，不然会和click事务冲突
        }
        // MOVE, the swipe branches and any other action, such as CANCEL, end here and are
        // consumed.
        return true;
    }
}
