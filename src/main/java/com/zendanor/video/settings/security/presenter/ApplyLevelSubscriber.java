/*
 * Carries one pending change (field index, level, device and channel) from applyLevel across the
 * settings fetch. When the settings arrive, it applies the change to them and starts the save,
 * passing itself to SaveAlarmSubscriber so the save result can read the same change.
 */
package com.zendanor.video.settings.security.presenter;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.response.GetAlarmResponse;
import com.velravik.sdk.platform.entity.device.Device;

import rx.Subscriber;

/**
 * Used when no settings are cached yet. It caches a copy of the freshly loaded settings, applies the
 * one change, and saves the full set so the other fields keep their device values.
 */
class ApplyLevelSubscriber extends Subscriber<GetAlarmResponse> {

    final AlarmPresenterImpl presenter;
    final int alarmIndex;
    final AlarmLevel level;
    final Device device;
    final int channel;

     ApplyLevelSubscriber(AlarmPresenterImpl presenter, int alarmIndex, AlarmLevel level, Device device,int channel) {
        this.presenter = presenter;
        this.alarmIndex = alarmIndex;
        this.level = level;
        this.device = device;
        this.channel = channel;

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed fetch hides loading and reports the error; nothing is cached, so the next
        // change fetches again.
        if (presenter.view != null) {
            presenter.view.hideLoading();
            presenter.view.showError("setAlarm" + e.getMessage());
        }
    }

    @Override
    public void onNext(GetAlarmResponse response) {
        // The copy is cached before the response is edited, so the cache holds the device's
        // pre-change values until SaveAlarmSubscriber applies the change on success.
        presenter.alarmResponse = presenter.copyResponse(response);
        if (alarmIndex == 0) {
            response.setMotion_detection(this.level);
        } else if (alarmIndex == 1) {
            response.setOpensound_detection(this.level);
        } else if (alarmIndex == 2) {
            response.setPir_detection(this.level);
        } else if (alarmIndex == 3) {
            response.setHas_person_detection(true);
            if (presenter.personEnabled) {
                response.setPerson_detection(this.level);
            } else {
                response.setPerson_detection(AlarmLevel.Close);
            }
        } else if (alarmIndex == 4) {
            response.setHas_baby_cry_detection(true);
            if (presenter.babyCryEnabled) {
                response.setBaby_cry_detection(this.level);
            } else {
                response.setBaby_cry_detection(AlarmLevel.Close);
            }
        }
        // saveAlarm already observes on the main thread, so SaveAlarmSubscriber can update the
        // view directly.
        presenter.saveAlarm(device, response,channel).subscribe(new SaveAlarmSubscriber(this));
    }
}
