/*
 * Handles the save result when settings were already cached. On success it applies the saved
 * change to the presenter's cache and to the view, mirroring what applyLevel sent. On error it
 * leaves the cache at its previous values and shows a message.
 */
package com.zendanor.video.settings.security.presenter;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class UpdateLevelSubscriber extends Subscriber<BaseCmdResponse> {
     /**
      * Only the index and level are kept; together they identify the one field that applyLevel
      * changed in its copy.
      */
     final AlarmPresenterImpl presenter;
     final int alarmIndex;
     final AlarmLevel level;

     UpdateLevelSubscriber(AlarmPresenterImpl presenter, int alarmIndex, AlarmLevel level) {
        this.presenter = presenter;
        this.alarmIndex = alarmIndex;
        this.level = level;
    }

    @Override
    public void onCompleted() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.hideLoading();
            presenter.view.showError("setAlarm" + e.getMessage());
        }
    }

    @Override
    public void onNext(BaseCmdResponse response) {
        if (presenter.view != null) {
            presenter.view.hideLoading();
            // Indexes 0 and 1 update the cache and the level display, 2 updates only the cache,
            // and 3 and 4 update the cache plus the matching switch.
            if (alarmIndex == 0) {
                presenter.alarmResponse.setMotion_detection(this.level);
                presenter.view.showMotionLevel(level);
            } else if (alarmIndex == 1) {
                presenter.alarmResponse.setOpensound_detection(this.level);
                presenter.view.showSoundLevel(this.level);
            } else if (alarmIndex == 2) {
                presenter.alarmResponse.setPir_detection(this.level);
            } else if (alarmIndex == 3) {
                presenter.alarmResponse.setHas_person_detection(true);
                // personEnabled decides both the cached value and the switch, matching the rule
                // applyLevel used when building the request; for example, false caches Close and
                // turns the motion switch off.
                if (presenter.personEnabled) {
                    presenter.alarmResponse.setPerson_detection(this.level);
                    presenter.view.setMotionEnabled(true);
                } else {
                    presenter.alarmResponse.setPerson_detection(AlarmLevel.Close);
                    presenter.view.setMotionEnabled(false);
                }
            } else if (alarmIndex == 4) {
                presenter.alarmResponse.setHas_baby_cry_detection(true);
                if (presenter.babyCryEnabled) {
                    presenter.alarmResponse.setBaby_cry_detection(this.level);
                    presenter.view.setSoundEnabled(true);
                } else {
                    presenter.alarmResponse.setBaby_cry_detection(AlarmLevel.Close);
                    presenter.view.setSoundEnabled(false);
                }
            }


        }
    }
}
