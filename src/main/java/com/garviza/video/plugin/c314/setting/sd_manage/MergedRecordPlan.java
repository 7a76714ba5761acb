/*
 * Presents a recording schedule that may cross midnight as one start and end hour pair, backed by
 * two plans: one ending at 23:59:59 and one starting at 00:00:00 on the following day. The
 * constructor reads the hours from the pair. The hour setters and setMergedPlan rewrite both
 * plans' times in place. getSeparatedRecordPlans then copies the weekdays and the open flag into
 * both plans and returns them. The plans passed to the constructor are the objects mutated.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 把两个RecordPlan（前一段结束于23:59:59，后一段开始于00:00:00）合并成一个可以跨天的时间安排，
 * 修改后再拆分成两个普通的RecordPlan。
 */

public class MergedRecordPlan {
    RecordPlan recordPlan1;
    /**
     * Non-null after construction, because the constructor substitutes a closed 00:00:00–00:00:00
     * plan when none is given.
     */
    RecordPlan recordPlan2;
    int startHour = 0;
    int endHour = 0;
    List<Weekday> weekdays;
    boolean open = false;

    public MergedRecordPlan(@NonNull RecordPlan recordPlan1, RecordPlan recordPlan2) {
        this.recordPlan1 = recordPlan1;
        this.recordPlan2 = recordPlan2;
        open = recordPlan1.isStatus_open();
        weekdays = new ArrayList<>(recordPlan1.getWeek());
        if (recordPlan2 != null) {
            // Only a 23:59:59 / 00:00:00 pair counts as one span, and minutes and seconds are
            // dropped. For example, 22:00:00–23:59:59 plus 00:00:00–06:00:00 gives startHour 22
            // and endHour 6.
            if ("23:59:59".equals(recordPlan1.getEnd_time()) && "00:00:00".equals(recordPlan2.getStart_time())) {
                startHour = Integer.parseInt(recordPlan1.getStart_time().split(":")[0]);
                endHour = Integer.parseInt(recordPlan2.getEnd_time().split(":")[0]);
            } else {
                if (recordPlan1.getStart_time() != null) {
                    startHour = Integer.parseInt(recordPlan1.getStart_time().split(":")[0]);
                }
                if (recordPlan1.getEnd_time() != null) {
                    // A plan running to 23:59:59 without a matching second part reads as end hour
                    // 0.
                    if ("23:59:59".equals(recordPlan1.getEnd_time())) {
                        endHour = 0;
                    } else {
                        endHour = Integer.parseInt(recordPlan1.getEnd_time().split(":")[0]);
                    }
                }
            }
        } else {
            if (recordPlan1.getStart_time() != null) {
                startHour = Integer.parseInt(recordPlan1.getStart_time().split(":")[0]);
            }
            if (recordPlan1.getEnd_time() != null) {
                if ("23:59:59".equals(recordPlan1.getEnd_time())) {
                    endHour = 0;
                } else {
                    endHour = Integer.parseInt(recordPlan1.getEnd_time().split(":")[0]);
                }
            }
            // The placeholder's start and end times are equal, which getSeparatedRecordPlans
            // treats as an empty slot and keeps closed.
            this.recordPlan2 = new RecordPlan();
            this.recordPlan2.setStatus_open(false);
            this.recordPlan2.setWeek(Weekday.once());
            this.recordPlan2.setStart_time("00:00:00");
            this.recordPlan2.setEnd_time("00:00:00");
        }
        LogUtil.d("MergedSdPlan", "<init> " + this.toString());
    }

    @Override
    public String toString() {
        return "MergedRecordPlan{" +
                "recordPlan1=" + recordPlan1 +
                ", recordPlan2=" + recordPlan2 +
                ", mergedStartHour=" + startHour +
                ", mergedEndHour=" + endHour +
                ", weekdayList=" + weekdays +
                ", isOpen=" + open +
                '}';
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
        applyHoursToPlans();
    }

    /**
     * Each hour setter reapplies both hours at once, so between setting the start and the end the
     * plans show the new start with the old end.
     */
    public void setStartHour(int startHour) {
        this.startHour = startHour;
        applyHoursToPlans();
    }

    /**
     * 当改变开始结束时间时，调用此方法。
     */
    @SuppressLint("DefaultLocale")
    private void applyHoursToPlans() {
        // Equal hours take this branch too. So 8 and 8 gives 08:00:00–23:59:59 plus
        // 00:00:00–08:00:00, which is a full day, and 22 and 6 gives 22:00:00–23:59:59 plus
        // 00:00:00–06:00:00.
        if (startHour >= endHour) {
            recordPlan1.setStart_time(String.format("%02d:00:00", startHour));
            recordPlan1.setEnd_time("23:59:59");

            recordPlan2.setStart_time("00:00:00");
            recordPlan2.setEnd_time(String.format("%02d:00:00", endHour));
        } else {
            // Start before end fits in one day, so 9 and 17 becomes 09:00:00–17:00:00 and the
            // second plan collapses to an empty slot.
            recordPlan1.setStart_time(String.format("%02d:00:00", startHour));
            recordPlan1.setEnd_time(String.format("%02d:00:00", endHour));

            recordPlan2.setStart_time("00:00:00");
            recordPlan2.setEnd_time("00:00:00");
        }
    }

    @SuppressLint("DefaultLocale")
    public RecordPlan toRecordPlan() {
        RecordPlan recordPlan = new RecordPlan();
        recordPlan.setStart_time(String.format("%02d:00:00", startHour));
        recordPlan.setEnd_time(String.format("%02d:00:00", endHour));
        // The status is taken from recordPlan1, which picks up the open field only once
        // getSeparatedRecordPlans has run.
        recordPlan.setStatus_open(recordPlan1.isStatus_open());
        recordPlan.setWeek(weekdays);
        return recordPlan;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    public RecordPlan[] getSeparatedRecordPlans() {
        // The second plan covers the morning after each chosen day, so its weekdays are shifted
        // forward by one, for example Friday to Saturday.
        recordPlan1.setWeek(new ArrayList<>(weekdays));
        recordPlan2.setWeek(new ArrayList<>(weekdays));
        shiftWeekdays(recordPlan2);

        if (open) {
            recordPlan1.setStatus_open(true);
            // An empty second slot, where start equals end, stays closed even when the schedule is
            // open.
            if (recordPlan2.getStart_time().equals(recordPlan2.getEnd_time())) {
                recordPlan2.setStatus_open(false);
            } else {
                recordPlan2.setStatus_open(true);
            }
        } else {
            recordPlan1.setStatus_open(false);
            recordPlan2.setStatus_open(false);
        }

        LogUtil.d("MergedSdPlan", "getSeparatedRecordPlans " + this.toString());
        return new RecordPlan[]{recordPlan1, recordPlan2};
    }

    /**
     * 把plan的week都加一天（第7天变为星期一）
     */
    private void shiftWeekdays(RecordPlan recordPlan) {
        List<Weekday> week = recordPlan.getWeek();
        List<Weekday> shiftedWeek = new ArrayList<>();
        for (Weekday weekday : week) {
            // Day value 7 wraps to Monday instead of asking for day 8.
            if (weekday.getDayValue() == 7) {
                shiftedWeek.add(Weekday.Monday);
            } else {
                shiftedWeek.add(Weekday.getWeekday(weekday.getDayValue() + 1));
            }
        }
        recordPlan.setWeek(shiftedWeek);
    }

    public void setMergedPlan(RecordPlan mergedPlan) {
        if (mergedPlan != null) {
            weekdays = new ArrayList<>(mergedPlan.getWeek());
            open = mergedPlan.isStatus_open();
            // Only the hour part is used, so 22:30:00 becomes 22. The end hour is set last, so the
            // final plan times reflect both new values. A null plan leaves the state unchanged.
            if (mergedPlan.getStart_time() != null && mergedPlan.getEnd_time() != null) {
                String[] split1 = mergedPlan.getStart_time().split(":");
                String[] split2 = mergedPlan.getEnd_time().split(":");
                setStartHour(Integer.parseInt(split1[0]));
                setEndHour(Integer.parseInt(split2[0]));
            }
        }
        LogUtil.d("MergedSdPlan", "setMergedPlan " + this.toString());
    }
}
