/*
 * Serializable schedule holding start and end time strings and weekday flags.
 */
package com.garviza.video.plugin.setting.safeguard;

import java.io.Serializable;

public class PlanSchedule implements Serializable {
    public String startTime;
    public String endTime;
    public boolean[] weekdays;
}
