/*
 * Starts playback when the time axis stops scrolling, at a time inside the recorded segments. Disk
 * playback snaps an out-of-range cursor into the first segment and plays at once. Cloud playback
 * seeks in place when cloud storage is open and the cursor is inside a segment. Otherwise it
 * scrolls to the first segment's start and plays from there. Each path stores its chosen start in
 * playLastTime.
 */
package com.garviza.video.plugin.cloudsd;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.timeaxisview.TimeRuler;
import com.zendanor.timeaxisview.TimeUtils;
import com.zendanor.timeaxisview.VideoTimeAxisView;
import com.zendanor.video.constants.DeviceType2;

import java.util.LinkedList;

class TimeAxisScrollListener implements VideoTimeAxisView.ScrollEndListener {
    final SpecialCloudAndSDFragment2 fragment;

    TimeAxisScrollListener(SpecialCloudAndSDFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollEnd(LinkedList<TimeRuler.RecordSegment> videoBlocks) {
        Log.d(fragment.logTag, "onScrollEnd");
        // timeChanging is cleared before the early returns, so a null list or a missing share
        // permission still ends the time change.
        fragment.timeChanging = false;
        if (videoBlocks == null)
            return;
        //分享设备无权限 不允许播放视频
		Log.i(fragment.logTag, "onScrollEnd, hasPlayPermission:" + fragment.hasPlayPermission);
		if (DeviceHelper.isVelravikShareDevice(fragment.device)) {
			if (!fragment.hasPlayPermission) {
				Log.i(fragment.logTag, "isVelravikShared");
				return;
			}
		}

        // videoBlocks must not be empty, because getFirst throws on an empty LinkedList. With
        // exactly two segments, the second one's start becomes seekTime in milliseconds.
        int startSeconds = videoBlocks.getFirst().startTime;
        int current = fragment.timeAxisView.getCurrentTime();
        TimeRuler.RecordSegment firstBlock = videoBlocks.getFirst();
        long playTime = firstBlock.startTime * 1000L;
        long seekTime = 0;
        if (videoBlocks.size() == 2) {
            seekTime = videoBlocks.getLast().startTime * 1000L;
        }
        if (fragment.presenter == DeviceType2.DISK) {
            boolean isCurrentTimeInRange = TimeRuler.RecordSegment.listContainsTime(videoBlocks, current);

            Log.d(fragment.logTag, "onPlayVideo DISK isCurrentTimeInRange time = " + current);
            int curSeconds = current;
            if (!isCurrentTimeInRange) {
                // For example, with a first segment of 100–200 s, cursor 250 gives max(185, 100) =
                // 185. A 100–110 segment with cursor 300 gives 100, and cursor 50 gives 100.
                if (current > firstBlock.endTime) {
                    curSeconds = Math.max(firstBlock.endTime - 15, firstBlock.startTime);
                } else {
                    curSeconds = firstBlock.startTime;
                }
                fragment.timeAxisView.scrollToTime(curSeconds);
            }
            fragment.onPlayVideo(curSeconds * 1000, 0L, 0L, true, 0, 0L);
            return;
        }

        //非SD卡播放, 需要重新判断时间是否在时间段内.
        Log.d(fragment.logTag, "onPlayVideo videoBlocks=" + videoBlocks + ",current=" + TimeUtils.formatTimeWithSeconds(current));
        if (fragment.isOpenCloud && TimeRuler.RecordSegment.listContainsTime(videoBlocks, current)) {
            int curTime = current;
            Log.d(fragment.logTag, "onPlayVideo isCurrentTimeInRange playTime=" + firstBlock.startMillis);
            // Inside a segment the preview mode is 2 for clips and -1 otherwise. When scrolling to
            // a start it is 1 for clips and 0 otherwise.
            final int previewMode = firstBlock.type == RecordType.CLIPS ? 2 : -1;
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new SeekToTimeRunnable(this, curTime, seekTime, previewMode, firstBlock));
            }
            // playLastTime is recorded even when no activity was there to run the seek.
            fragment.playLastTime = curTime * 1000L;
        } else {
            int previewMode = firstBlock.type == RecordType.CLIPS ? 1 : 0;
            Log.d(fragment.logTag, "onPlayVideo scroll to playTime=" + firstBlock.startMillis);
            fragment.timeAxisView.scrollToTime(startSeconds, new PlayVideoRunnable(this, playTime, seekTime, previewMode, firstBlock));
            fragment.playLastTime = playTime;
        }

    }
}
