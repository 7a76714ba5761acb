/*
 * Handles the save result for a change that needed a settings fetch first. On success it writes
 * the same change into the presenter's cache, which ApplyLevelSubscriber filled with pre-change
 * values, and updates the matching view control. On error it only hides loading and reports the
 * message.
 */
package com.zendanor.video.settings.security.presenter;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class SaveAlarmSubscriber extends Subscriber<BaseCmdResponse> {
    /**
     * Gives access to the presenter, field index and level of the change that was just saved.
     */
    private final ApplyLevelSubscriber pending;

    SaveAlarmSubscriber(ApplyLevelSubscriber pending) {
        this.pending = pending;
    }

    @Override
    public void onCompleted() {
        if (pending.presenter.view != null) {
            pending.presenter.view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (pending.presenter.view != null) {
            pending.presenter.view.hideLoading();
            pending.presenter.view.showError("setAlarm" + e.getMessage());
        }
    }

    @Override
    public void onNext(BaseCmdResponse response) {
        if (pending.presenter.view != null) {
            pending.presenter.view.hideLoading();
            // Uses the same index mapping as applyLevel; index 2 updates only the cache, with no
            // view call.
            if (pending.alarmIndex == 0) {
                pending.presenter.alarmResponse.setMotion_detection(pending.level);
                pending.presenter.view.showMotionLevel(pending.level);
            } else if (pending.alarmIndex == 1) {
                pending.presenter.alarmResponse.setOpensound_detection(pending.level);
                pending.presenter.view.showSoundLevel(pending.level);
            } else if (pending.alarmIndex == 2) {
                pending.presenter.alarmResponse.setPir_detection(pending.level);
            } else if (pending.alarmIndex == 3) {
                pending.presenter.alarmResponse.setHas_person_detection(true);
                // The enabled flag is read when the save result arrives, so its value at that
                // moment decides what is cached and how the switch is set.
                if (pending.presenter.personEnabled) {
                    pending.presenter.alarmResponse.setPerson_detection(pending.level);
                } else {
                    pending.presenter.alarmResponse.setPerson_detection(AlarmLevel.Close);
                }
                pending.presenter.view.setMotionEnabled(pending.presenter.personEnabled);
            } else if (pending.alarmIndex == 4) {
                pending.presenter.alarmResponse.setHas_baby_cry_detection(true);
                if (pending.presenter.babyCryEnabled) {
                    pending.presenter.alarmResponse.setBaby_cry_detection(pending.level);
                } else {
                    pending.presenter.alarmResponse.setBaby_cry_detection(AlarmLevel.Close);
                }
                pending.presenter.view.setSoundEnabled(pending.presenter.babyCryEnabled);
            }
        }
    }
}
