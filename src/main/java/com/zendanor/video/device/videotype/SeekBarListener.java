/*
 * Lets the user seek within an alarm recording. Dragging updates the target time and progress
 * label, and touching down pauses a running player and stops the play presenter. Releasing asks
 * the cloud presenter to play from the chosen time.
 */
package com.zendanor.video.device.videotype;

import android.widget.SeekBar;

import com.velravik.player.listener.PlayerState;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final WarnRecordFragment fragment;

  SeekBarListener(WarnRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only user drags move the target time; progress set from code leaves currentAlarmTime alone.
    if (fromUser) {
      // Progress is divided by 100 as a share of the total; for example, a total of 60000 at
      // progress 25 gives len 15000, so currentAlarmTime becomes startTime + 15000.
      long len = fragment.alarmTotalLength * progress / 100L;
      fragment.currentAlarmTime = fragment.startTime + len;
      fragment.progressText.setText(fragment.formatDuration(len));
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    fragment.presenter.setRecordState(false, false);
    if (fragment.playerState == PlayerState.RUNNING) {
      // resume playback once the seek has been applied
      fragment.pendingResume = true;
      fragment.presenter.pause();
    }
    fragment.playPresenter.stop();
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    fragment.cloudPresenter.onPlayRecord(fragment.currentAlarmTime, fragment.playSpeed, true, BaseVideoFragment.deviceId, 0);
  }
}
