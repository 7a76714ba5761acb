/*
 * Drives the fragment's playback progress loop and watch-end prompt. Each message 2 adds 1000 to
 * warnPlayIndex while it is below playableTimeLen and reposts itself one second later. Once the
 * limit is reached it shows the end prompt for the current orientation, stops recording, pauses
 * cloud playback, resets the counter and posts message 3. Message 3 sets cloud_watch visibility
 * from the device's share status and cancels pending ticks. The handler reads and writes the
 * fragment's fields and views directly, so it has to run on the UI thread.
 */
package com.garviza.video.plugin.cloudsd;

import android.os.Handler;
import android.os.Message;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.constants.DeviceType2;

class PlaybackHandler extends Handler {
    final SpecialCloudAndSDFragment1 fragment;

    PlaybackHandler(SpecialCloudAndSDFragment1 fragment) {
        this.fragment = fragment;
    }

    // what: 2 = START_UI (progress tick), 3 = STOP_UI
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        // Message 1, and any value other than 2 or 3, passes through with no effect.
        if (what != 1) {
            if (what == 2) {
                Log.i("CloudAndSDFrag1", "  msg.what == START_UI position:  " + this.fragment.warnPlayIndex + "  playable_time_len: " + this.fragment.playableTimeLen);
                this.fragment.setButtonsEnabled(true);
                // While stopped or paused, a tick does nothing and does not repost, so the loop
                // ends until message 2 is posted again.
                if (!this.fragment.videoStopped && !this.fragment.paused) {
                    if (this.fragment.warnPlayIndex < this.fragment.playableTimeLen) {
                        // While clickVideoStopped is set, the counter stays frozen, e.g. at 5000,
                        // but ticks keep reposting each second.
                        if (!this.fragment.clickVideoStopped) {
                            this.fragment.warnPlayIndex += 1000;
                            if (VelravikApplication.getInstance().getResources().getConfiguration().orientation == 1) {
                                this.fragment.watchEndPromptOpen.setVisibility(8);
                            } else {
                                this.fragment.watchEndPromptOpenH.setVisibility(8);
                            }
                        }

                        this.fragment.watchEndShown = false;
                        // Pending 2s are removed before posting, so only one tick stays queued
                        // even if 2 was posted from several places.
                        this.removeMessages(2);
                        this.sendEmptyMessageDelayed(2, 1000L);
                        this.fragment.setButtonsEnabled(true);
                    } else {
                        // Reached once warnPlayIndex >= playableTimeLen; e.g. starting from 0 with
                        // playableTimeLen 30000, 30 ticks raise it to 30000 and the 31st lands
                        // here.
                        this.fragment.watchEndShown = true;
                        if (this.fragment.recording) {
                            // Recording is stopped by toggling through onClickRecord, so this call
                            // is made only while recording is true.
                            this.fragment.onClickRecord();
                        }

                        if (VelravikApplication.getInstance().getResources().getConfiguration().orientation == 1) {
                            this.fragment.watchEndPromptOpen.setVisibility(0);
                        } else {
                            this.fragment.watchEndPromptOpenH.setVisibility(0);
                        }

                        this.fragment.setButtonsEnabled(false);
                        if (this.fragment.playType == DeviceType2.CLOUD) {
                            this.fragment.presenter.pause();
                        }

                        // After this reset, later ticks do not advance the counter while
                        // clickVideoStopped stays true.
                        this.fragment.warnPlayIndex = 0;
                        this.fragment.clickVideoStopped = true;
                        this.fragment.btnStopVideo.setImageResource(R.drawable.icon_start);
                        // Message 3 runs after this call returns, and its removeMessages(2)
                        // cancels any tick queued in the meantime.
                        this.sendEmptyMessage(3);
                    }
                }
            } else if (what == 3) {
                Log.i("CloudAndSDFrag1", "  msg.what == STOP_UI");
                // Shared devices hide cloud_watch (GONE); all others show it (VISIBLE).
                if (DeviceHelper.isShareDevice(this.fragment.device)) {
                    this.fragment.cloud_watch.setVisibility(8);
                } else {
                    this.fragment.cloud_watch.setVisibility(0);
                }

                this.removeMessages(2);
            }
        }

    }
}
