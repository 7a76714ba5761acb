/*
 * Guard setting read from a device, held as an overall switch, one SafeGuardItem and an array of
 * SafeGuardPlan entries. Unlike the plain answer types beside it, each field of the outer class
 * has a setter, so callers can fill or change an instance themselves. The two nested classes are
 * plain holders. toString walks all three parts, printing the plans through Arrays.toString and
 * adding the inherited code.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

import java.util.Arrays;

/**
 * Guard setting of a channel: the overall switch, the detection item (motion and sound levels and
 * two business codes) and the plans, each with a start time and a keep time ("HH:mm") and the days
 * it is on (index 0 = Monday).
 */
public class GetSafeGuardPlanResponse extends BaseCmdResponse {
    /**
     * Overall switch; a new instance starts at false until it is set.
     */
    boolean openStatus;
    SafeGuardItem item;
    /**
     * getPlans and setPlans hand over the same array reference, so a change made through either is
     * seen by the other.
     */
    SafeGuardPlan[] plans;

    public GetSafeGuardPlanResponse() {
    }

    public boolean getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
    }

    public SafeGuardItem getItem() {
        return item;
    }

    public void setItem(SafeGuardItem item) {
        this.item = item;
    }

    public SafeGuardPlan[] getPlans() {
        return plans;
    }

    public void setPlans(SafeGuardPlan[] plans) {
        this.plans = plans;
    }

    @Override
    public String toString() {
        // Includes the inherited code, which the other answer types in this package leave out of
        // their strings.
        return "GetSafeGuardPlanResponse{" +
                "openStatus=" + openStatus +
                ", item=" + item +
                ", plans=" + Arrays.toString(plans) +
                ", code=" + code +
                '}';
    }

    /**
     * Detection levels and two business codes. There are no setters, so the values come from the
     * four-argument constructor, while the no-argument one leaves all four at 0.
     */
    public static class SafeGuardItem {
        int motionDetectionLevel;
        int soundDetectionLevel;
        int businessCode1;
        int businessCode2;

        public SafeGuardItem() {
        }

        public SafeGuardItem(int motionDetectionLevel, int soundDetectionLevel, int businessCode1, int businessCode2) {
            this.motionDetectionLevel = motionDetectionLevel;
            this.soundDetectionLevel = soundDetectionLevel;
            this.businessCode1 = businessCode1;
            this.businessCode2 = businessCode2;
        }

        public int getMotionDetectionLevel() {
            return motionDetectionLevel;
        }

        public int getSoundDetectionLevel() {
            return soundDetectionLevel;
        }

        public int getBusinessCode1() {
            return businessCode1;
        }

        public int getBusinessCode2() {
            return businessCode2;
        }

        @Override
        public String toString() {
            return "SafeGuardItem{" +
                    "motionDetectionLevel=" + motionDetectionLevel +
                    ", soundDetectionLevel=" + soundDetectionLevel +
                    ", businessCode1=" + businessCode1 +
                    ", businessCode2=" + businessCode2 +
                    '}';
        }
    }

    /**
     * One plan entry. days and planExistOfDays are separate fields that this class never derives
     * from one another, so setting one does not update the other.
     */
    public static class SafeGuardPlan {
        int planNo;
        String startTime;
        String keepTime;
        /**
         * Stored as given; nothing here checks its range.
         */
        int days;
        /**
         * Per-day flags. Arrays.toString prints them as, for example, [true, false, true], or as
         * null when unset.
         */
        boolean[] planExistOfDays;
        /**
         * This plan's own switch, kept apart from the outer openStatus.
         */
        boolean openStatus;

        public int getPlanNo() {
            return planNo;
        }

        public void setPlanNo(int planNo) {
            this.planNo = planNo;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getKeepTime() {
            return keepTime;
        }

        public void setKeepTime(String keepTime) {
            this.keepTime = keepTime;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public boolean[] getPlanExistOfDays() {
            return planExistOfDays;
        }

        public void setPlanExistOfDays(boolean[] planExistOfDays) {
            this.planExistOfDays = planExistOfDays;
        }

        public boolean getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(boolean openStatus) {
            this.openStatus = openStatus;
        }

        @Override
        public String toString() {
            // Prints every field, with the day flags expanded element by element.
            return "SafeGuardPlan{" +
                    "planNo=" + planNo +
                    ", startTime=" + startTime +
                    ", keepTime=" + keepTime +
                    ", days=" + days +
                    ", planExistOfDays=" + Arrays.toString(planExistOfDays) +
                    ", openStatus=" + openStatus +
                    '}';
        }
    }
}
