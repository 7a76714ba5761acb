/*
 * Receives the fetched alarm settings, caches them in the presenter unmodified, and shows the
 * motion level, the sound level and two enabled switches on the view; on error it hides loading
 * and shows a message.
 */
package com.zendanor.video.settings.security.presenter;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.response.GetAlarmResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

class LoadAlarmSubscriber extends Subscriber<GetAlarmResponse> {

    private final AlarmPresenterImpl presenter;

    LoadAlarmSubscriber(AlarmPresenterImpl presenter) {
        this.presenter = presenter;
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
            presenter.view.showError("human_decton" + e.getMessage());
        }
    }

    @Override
    public void onNext(GetAlarmResponse response) {
        if (presenter.view != null) {
            LogUtil.d("GetAlarmResponse", "onNext: GetAlarmResponse==" + response.toString());
            // Stored as is, not copied; applyLevel edits a copy of it when building a save.
            presenter.alarmResponse = response;


            presenter.view.hideLoading();
            AlarmLevel level = response.getMotion_detection();
            presenter.view.showMotionLevel(level);

            presenter.view.showSoundLevel(response.getOpensound_detection());
            // The motion switch reflects person detection and the sound switch reflects baby-cry
            // detection, each on when the level's int value is above zero.
            presenter.view.setMotionEnabled(response.getPerson_detection().getIntVal()>0);
            presenter.view.setSoundEnabled(response.getBaby_cry_detection().getIntVal()>0);
        }
    }
}
