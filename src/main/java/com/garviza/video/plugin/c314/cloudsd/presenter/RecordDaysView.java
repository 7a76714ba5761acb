/*
 * Callback for record-day results: either a list of yyyy-MM-dd strings or the failure.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import java.util.List;

public interface RecordDaysView {
    public void onRecordDaysLoaded(List<String> recordDays);
    public void onRecordDaysError(Throwable throwable);
}
