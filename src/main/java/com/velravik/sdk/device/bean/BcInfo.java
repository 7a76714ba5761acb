/*
 * Pairs a numeric id with a BcFilter and a flag for whether a filter is present; its null check
 * defers to the filter.
 */
package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.util.NullCheckable;

public class BcInfo implements NullCheckable {
    public int bcId;
    public BcFilter filter;
    public boolean hasBcFilter;

    /**
     * Returns true whenever filter is null, whatever hasBcFilter says, so an instance with
     * hasBcFilter false still needs a filter object to pass; otherwise the result is the filter's
     * own check of its byte array.
     */
    @Override
    public boolean checkNull() {
        if (this.filter == null) {
            return true;
        }
        return this.filter.checkNull();
    }

    public int getBcId() {
        return bcId;
    }

    public BcFilter getFilter() {
        return filter;
    }

    public boolean isHasBcFilter() {
        return hasBcFilter;
    }

    public void setBcId(int bcId) {
        this.bcId = bcId;
    }

    public void setFilter(BcFilter filter) {
        this.filter = filter;
    }

    public void setHasBcFilter(boolean hasBcFilter) {
        this.hasBcFilter = hasBcFilter;
    }

    @Override
    public String toString() {
        return "BcInfo{" +
                "bcId=" + bcId +
                ", hasBcFilter=" + hasBcFilter +
                ", filter=" + filter +
                '}';
    }
}
