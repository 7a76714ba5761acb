/*
 * Holds one device's guard settings: an on/off status, a list of guard plans, and motion and sound
 * alarm levels. The device id is stored but plays no part in equality, so two devices' settings
 * compare equal when their values match. Copies share the plan list with the source, so the list
 * must not be edited through one instance while the other is still in use.
 */
package com.garviza.video.plugin.c314.setting.safeguard.model;

import com.velravik.sdk.device.constant.AlarmLevel;

import java.io.Serializable;
import java.util.List;

public class DeviceGuardSettings implements Serializable {
    String deviceId;
    private GuardStatus safeGuardStatus;
    private List<GuardPlan> guardPlen;
    private AlarmLevel motionLevel;
    private AlarmLevel soundLevel;

    /**
     * Shallow copy: the new instance gets the same plan list object, so adding or removing plans
     * through either instance shows in both.
     */
    public DeviceGuardSettings copy() {
        DeviceGuardSettings deviceSettings = new DeviceGuardSettings();
        deviceSettings.setGuardPlen(getGuardPlen());
        deviceSettings.setSafeGuardStatus(getSafeGuardStatus());
        deviceSettings.setDeviceId(getDeviceId());
        deviceSettings.setMotionLevel(getMotionLevel());
        deviceSettings.setSoundLevel(getSoundLevel());
        return deviceSettings;
    }

    /**
     * Compares the motion level, sound level, status and plans; deviceId is left out. The levels
     * and status are compared with != (identity), not with equals.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || DeviceGuardSettings.class != obj.getClass()) {
            return false;
        }

        DeviceGuardSettings otherObj = (DeviceGuardSettings) obj;
        if (motionLevel != otherObj.getMotionLevel()) {
            return false;
        }

        if (soundLevel != otherObj.getSoundLevel()) {
            return false;
        }
        
        if (safeGuardStatus != otherObj.getSafeGuardStatus()) {
            return false;
        }
        
        // If either list is null, the settings are equal only when both lists are null.
        if (guardPlen == null || otherObj.getGuardPlen() == null) {
            return guardPlen == otherObj.getGuardPlen();
        }

        // Plans are compared by position, so the same plans in a different order make the settings
        // unequal.
        if (guardPlen.size() != otherObj.getGuardPlen().size()) {
            return false;
        } else {
            for (int i=0; i< guardPlen.size();i++) {
                if (!guardPlen.get(i).equals(otherObj.getGuardPlen().get(i))) {
                    return false;
                }
            }
        }

        return true;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<GuardPlan> getGuardPlen() {
        return guardPlen;
    }

    public AlarmLevel getMotionLevel() {
        return motionLevel;
    }

    public GuardStatus getSafeGuardStatus() {
        return safeGuardStatus;
    }

    public AlarmLevel getSoundLevel() {
        return soundLevel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGuardPlen(List<GuardPlan> guardPlen) {
        this.guardPlen = guardPlen;
    }

    public void setMotionLevel(AlarmLevel motionLevel) {
        this.motionLevel = motionLevel;
    }

    public void setSafeGuardStatus(GuardStatus safeGuardStatus) {
        this.safeGuardStatus = safeGuardStatus;
    }

    public void setSoundLevel(AlarmLevel soundLevel) {
        this.soundLevel = soundLevel;
    }

}
