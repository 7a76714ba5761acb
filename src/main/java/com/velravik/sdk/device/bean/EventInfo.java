/*
 * Carries one sensor event and its answering counterpart: a sensor id and event id for each side,
 * an argument string with a presence flag, and a sleep time. It offers only getters and setters
 * plus a null check over its three string fields.
 */
package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.util.NullCheckable;

public class EventInfo implements NullCheckable {
    String ans_sensor_id;
    String sensor_id;
    int ans_event_id;
    int event_id;

    boolean has_event_arg;
    String event_arg;
    int sleep_time;

    /**
     * event_arg is checked even when has_event_arg is false, so an event without an argument still
     * needs a non-null string to pass.
     */
    @Override
    public boolean checkNull() {
        if (this.sensor_id == null || this.ans_sensor_id == null || this.event_arg == null) {
            return true;
        }
        return false;
    }


    public int getAns_event_id() {
        return ans_event_id;
    }

    public String getAns_sensor_id() {
        return ans_sensor_id;
    }

    public String getEvent_arg() {
        return event_arg;
    }

    public int getEvent_id() {
        return event_id;
    }

    public String getSensor_id() {
        return sensor_id;
    }

    public int getSleep_time() {
        return sleep_time;
    }

    public boolean isHas_event_arg() {
        return has_event_arg;
    }

    public void setAns_event_id(int ans_event_id) {
        this.ans_event_id = ans_event_id;
    }

    public void setAns_sensor_id(String ans_sensor_id) {
        this.ans_sensor_id = ans_sensor_id;
    }

    public void setEvent_arg(String event_arg) {
        this.event_arg = event_arg;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setHas_event_arg(boolean has_event_arg) {
        this.has_event_arg = has_event_arg;
    }

    public void setSensor_id(String sensor_id) {
        this.sensor_id = sensor_id;
    }

    public void setSleep_time(int sleep_time) {
        this.sleep_time = sleep_time;
    }

}
