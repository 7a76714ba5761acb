/*
 * Reads and writes a device's alarm settings for one channel and passes the results to a
 * SecuritySettingView. Each setter funnels into applyLevel with an index that names the one field
 * to change. If settings are cached in alarmResponse, applyLevel copies them, changes that field
 * and saves the whole set. If nothing is cached yet, it fetches the settings first through
 * ApplyLevelSubscriber. The subscriber classes in this package read and write this presenter's
 * package-private fields, update the cache only after a save succeeds, and loadAlarm fills the
 * cache.
 */
package com.zendanor.video.settings.security.presenter;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.GetAlarmRequest;
import com.velravik.sdk.device.service.request.SetAlarmRequest;
import com.velravik.sdk.device.service.response.GetAlarmResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.settings.security.SecuritySettingView;
import com.zendanor.video.settings.security.alarm.AlarmRepository;

import rx.Observable;

public class AlarmPresenterImpl implements AlarmPresenter {

    /**
     * The last requested on/off state of person and baby-cry detection; the toggle setters store
     * these before applyLevel runs, so the subscribers can choose between the given level and
     * Close.
     */
    boolean personEnabled;
    boolean babyCryEnabled;
    SecuritySettingView view;
    /**
     * Cached device settings, null until a load or a first fetch succeeds; each save resends the
     * fields that are not being changed with the values held here.
     */
    GetAlarmResponse alarmResponse;
    AlarmRepository repository;

    public AlarmPresenterImpl(AlarmRepository repository, SecuritySettingView view) {
        this.repository = repository;
        this.view = view;
    }


    @Override
    public void setOpensoundDetection(String deviceID, AlarmLevel level,int channelId) {
        applyLevel(deviceID, level, 1, channelId);
    }

    @Override
    public void setPirDetection(String deviceID, AlarmLevel level, int channelId) {
        applyLevel(deviceID, level, 2, channelId);
    }


    @Override
    public void setBabyCryDetection(String deviceID, boolean enbled, int channelId) {
        // The flag is stored before applyLevel, which reads it to choose between the fixed Medium
        // level and Close for index 4.
        babyCryEnabled = enbled;
        applyLevel(deviceID, AlarmLevel.Medium, 4, channelId);
    }

    @Override
    public void loadAlarm(String deviceID, int channelId) {
        // An unknown device returns silently, with no view callback.
        Device device = repository.getDevice(deviceID);
        if (device == null) {
            return;
        }
        view.reloadSettings();
        GetAlarmRequest req = new GetAlarmRequest();
        req.setCh_no(channelId);
        // Results are delivered on the Android main thread, so LoadAlarmSubscriber can update the
        // view directly.
        Velravik.get().getDeviceSdk().command().getAlarm(device.getCmdDeviceInfo(), req)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadAlarmSubscriber(this));
    }

    @Override
    public void setMotionDetection(String deviceID, AlarmLevel level, int channelId) {
        applyLevel(deviceID, level, 0, channelId);
    }

    @Override
    public void setPersonDetection(String deviceID, boolean enbled, int channelId) {
        // Same pattern as baby-cry: the flag picks Medium or Close, and index 3 selects person
        // detection.
        personEnabled = enbled;
        applyLevel(deviceID, AlarmLevel.Medium, 3, channelId);
    }

    // alarmIndex: 0 motion, 1 sound, 2 PIR, 3 person, 4 baby cry
    private void applyLevel(String deviceID, AlarmLevel level, int alarmIndex, int channelId) {
        // Both guards return before reloadSettings, so a missing device or a null level leaves the
        // view untouched.
        Device device = repository.getDevice(deviceID);
        if (device == null) {
            return;
        }
        if (level == null) {
            return;
        }
        view.reloadSettings();
        // No cache yet: fetch the settings first, and ApplyLevelSubscriber applies the change and
        // saves once they arrive.
        if (alarmResponse == null) {
            repository.getAlarm(deviceID, channelId)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApplyLevelSubscriber(this, alarmIndex, level, device, channelId));
        } else {
            // Edits a copy, so the cache keeps the device's last confirmed values if the save
            // fails; UpdateLevelSubscriber writes the change into the cache only on success.
            GetAlarmResponse response = copyResponse(alarmResponse);


            if (alarmIndex == 0) {
                response.setMotion_detection(level);
            } else if (alarmIndex == 1) {
                response.setOpensound_detection(level);
            } else if (alarmIndex == 2) {
                response.setPir_detection(level);
            } else if (alarmIndex == 3) {
                // Marks the feature as present, then sends the level when it is enabled and Close
                // when it is disabled; for example, personEnabled false with Medium sends Close.
                response.setHas_person_detection(true);
                if (personEnabled) {
                    response.setPerson_detection(level);
                } else {
                    response.setPerson_detection(AlarmLevel.Close);
                }
            } else if (alarmIndex == 4) {
                response.setHas_baby_cry_detection(true);
                if (babyCryEnabled) {
                    response.setBaby_cry_detection(level);
                } else {
                    response.setBaby_cry_detection(AlarmLevel.Close);
                }
            }
            view.reloadSettings();
            // Only the changed index and level travel to the subscriber, which replays the same
            // change on the cache.
            saveAlarm(device, response, channelId).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UpdateLevelSubscriber(this, alarmIndex, level));
        }


    }

    /**
     * Field-by-field copy of every alarm field the save request carries, so the copy can be edited
     * without touching the source.
     */
    GetAlarmResponse copyResponse(GetAlarmResponse alarmResponse) {
        GetAlarmResponse response = new GetAlarmResponse();
        response.setOpensound_detection(alarmResponse.getOpensound_detection());
        response.setMotion_detection(alarmResponse.getMotion_detection());
        response.setOpeni2o_detection(alarmResponse.getOpeni2o_detection());
        response.setShadow_detection(alarmResponse.getShadow_detection());
        response.setSmoke_detection(alarmResponse.getSmoke_detection());
        response.setOther_detection(alarmResponse.getOther_detection());
        response.setPir_detection(alarmResponse.getPir_detection());
        response.setHas_pir_detection(alarmResponse.isHas_pir_detection());
        response.setHas_person_detection(alarmResponse.isHas_person_detection());
        response.setPerson_detection(alarmResponse.getPerson_detection());
        response.setHas_baby_cry_detection(alarmResponse.isHas_baby_cry_detection());
        response.setBaby_cry_detection(alarmResponse.getBaby_cry_detection());

        return response;
    }

    /**
     * Maps every settings field into one request, so the device receives the complete set rather
     * than only the changed field; the returned observable already delivers on the main thread.
     */
    Observable<BaseCmdResponse> saveAlarm(Device device, GetAlarmResponse response, int channelId) {
        SetAlarmRequest req = new SetAlarmRequest();
        req.setMotion_detection(response.getMotion_detection());
        req.setCh_no(channelId);
        req.setOpeni2o_detection(response.getOpeni2o_detection());
        req.setOpensound_detection(response.getOpensound_detection());
        req.setShadow_detection(response.getShadow_detection());
        req.setSmoke_detection(response.getSmoke_detection());
        req.setOther_detection(response.getOther_detection());
        req.setPir_detection(response.getPir_detection());
        req.setHas_pir_detection(response.isHas_pir_detection());
        req.setHas_person_detection(response.isHas_person_detection());
        req.setPerson_detection(response.getPerson_detection());
        req.setHas_baby_cry_detection(response.isHas_baby_cry_detection());
        req.setBaby_cry_detection(response.getBaby_cry_detection());
        LogUtil.d("SetAlarmRequest", "setAlarm: ==" + req.toString());
        return  Velravik.get().getDeviceSdk().command().setAlarm(device.getCmdDeviceInfo(), req).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }


}
