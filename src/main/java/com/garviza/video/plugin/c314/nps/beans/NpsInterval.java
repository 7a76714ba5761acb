/*
 * Holds the schedule fields of one survey and picks, from its batch string, the entry whose day
 * range contains the days elapsed since a first time. The batch is a semicolon-separated list of
 * entries that the inner Batch class parses. getBatchInterval walks those entries in order and
 * returns the times text of the first match.
 */
package com.garviza.video.plugin.c314.nps.beans;

import android.text.TextUtils;

public class NpsInterval {
    private String batch;
    private String intervals;
    private String npsId;
    private String npsTitle;
    private int qty;

    // One "times:dayStart-dayEnd" entry of the batch string
    private class Batch {
        private int dayEnd = -1;
        private int dayStart = -1;
        private String times;

        /**
         * Parsing is lenient: a bad colon split, a bad dash split or non-numeric bounds leave both
         * days at -1, so such an entry matches no day count of 0 or more. For "2:0-7", times is
         * "2", dayStart is 0 and dayEnd is 7.
         */
        public Batch(String text) {
            String[] split = text.split(":");
            if (split != null && split.length == 2) {
                this.times = split[0];
                String[] dayRange = split[1].split("-");
                if (dayRange != null && dayRange.length == 2) {
                    try {
                        this.dayStart = Integer.valueOf(dayRange[0]).intValue();
                        this.dayEnd = Integer.valueOf(dayRange[1]).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public int getDayEnd() {
            return this.dayEnd;
        }

        public int getDayStart() {
            return this.dayStart;
        }

        public String getTimes() {
            return this.times;
        }

        public void setDayEnd(int dayEnd) {
            this.dayEnd = dayEnd;
        }

        public void setDayStart(int dayStart) {
            this.dayStart = dayStart;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }

    public String getBatch() {
        return this.batch;
    }

    /**
     * Both arguments are treated as milliseconds, because the difference is divided down to days.
     */
    public String getBatchInterval(long now, long firstTime) {
        String[] split;
        String result = "";
        // An empty batch, or one lacking any colon or dash, yields an empty string.
        if (TextUtils.isEmpty(this.batch) || !this.batch.contains(":") || !this.batch.contains("-") || (split = this.batch.split(";")) == null || split.length <= 0) {
            return result;
        }
        // Elapsed whole days, rounded toward zero: 36 hours (129600000 ms) gives 1.
        int days = (int) (((now - firstTime) / 1000) / 60 / 60 / 24);
        for (String entry : split) {
            if (!TextUtils.isEmpty(entry)) {
                Batch item = new Batch(entry);
                // Ranges include both ends and the first matching entry wins, so with
                // "1:0-3;2:4-10" a day count of 3 returns "1" and 4 returns "2".
                if (days >= item.getDayStart() && days <= item.getDayEnd()) {
                    return item.getTimes();
                }
            }
        }
        // A day count that no entry covers also yields an empty string.
        return result;
    }

    public String getIntervals() {
        return this.intervals;
    }

    public String getNpsId() {
        return this.npsId;
    }

    public String getNpsTitle() {
        return this.npsTitle;
    }

    public int getQty() {
        return this.qty;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setIntervals(String intervals) {
        this.intervals = intervals;
    }

    public void setNpsId(String npsId) {
        this.npsId = npsId;
    }

    public void setNpsTitle(String npsTitle) {
        this.npsTitle = npsTitle;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
