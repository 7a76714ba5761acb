package com.velravik.sdk.cloud.v5.promotions;

import java.io.Serializable;

/**
 * A promotion shown for a device: which activity and when (local yyyyMMddHH). Two promotions are
 * the same when device and activity match, whenever they were shown.
 */
public class Promotion implements Serializable {
    public String deviceId;
    public int activityId;
    public int yyyyMMddHH;

    public Promotion() {
    }

    public Promotion(String deviceId, int activityId, int yyyyMMddHH) {
        this.deviceId = deviceId;
        this.activityId = activityId;
        this.yyyyMMddHH = yyyyMMddHH;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Promotion)) {
            return false;
        }
        Promotion other = (Promotion) o;
        return activityId == other.activityId
                && (deviceId == null ? other.deviceId == null : deviceId.equals(other.deviceId));
    }

    @Override
    public int hashCode() {
        return 31 * (deviceId == null ? 0 : deviceId.hashCode()) + activityId;
    }

    @Override
    public String toString() {
        return "Promotion{deviceId=" + deviceId + ", activityId=" + activityId + ", yyyyMMddHH=" + yyyyMMddHH + "}";
    }
}
