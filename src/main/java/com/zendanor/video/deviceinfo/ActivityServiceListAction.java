/*
 * Decides whether to show an activity-service promotion for one device, comparing each service
 * against the promotions the owner's promotion manager has recorded for that device. Services
 * whose promotion is already recorded are skipped. Processing stops at the first service that is
 * shown or that is not recorded.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.cloud.v5.GetActivityServiceListResult;
import com.velravik.sdk.cloud.v5.promotions.Promotion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

class ActivityServiceListAction implements Action1<GetActivityServiceListResult> {
    final PlugDeviceManager owner;
    final String deviceId;

    ActivityServiceListAction(PlugDeviceManager owner, String deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    /**
     * Returns whole hours between two values packed as yyyyMMddHH, by parsing both and dividing
     * the millisecond gap by 3600000. The plain integer difference stops being hours once the day
     * or month digits change. It is used only as a fallback when either value fails to parse.
     */
    private static long hoursBetween(int fromYyyyMMddHH, int toYyyyMMddHH) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());
        try {
            return (format.parse(String.valueOf(toYyyyMMddHH)).getTime() - format.parse(String.valueOf(fromYyyyMMddHH)).getTime()) / 3600000L;
        } catch (ParseException e) {
            return toYyyyMMddHH - fromYyyyMMddHH;
        }
    }

    @Override
    public void call(GetActivityServiceListResult getActivityServiceListResult) {
        if (getActivityServiceListResult != null) {
            if (getActivityServiceListResult.getActivityServiceList() != null && getActivityServiceListResult.getActivityServiceList().size() > 0) {
                List<Promotion> promotions = owner.promotionManager.queryByDeviceId(deviceId);

                for (GetActivityServiceListResult.ActivityService activityService : getActivityServiceListResult.getActivityServiceList()) {

                    // The current hour is packed the same way so it can be compared with stored
                    // promotion values; it is rebuilt on each pass of the loop.
                    int yyyyMMddHH = Integer.parseInt(new SimpleDateFormat("yyyyMMddHH", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
                    Promotion promotion = new Promotion(deviceId, activityService.activityId, yyyyMMddHH);
                    // With no recorded promotions for the device, the first service is shown at
                    // once and processing ends.
                    if (promotions == null || promotions.size() == 0) {
                        owner.view.showActivityService(activityService);
                        return;
                    } else {
                        // A service whose promotion is already in the list, by Promotion's
                        // equality, is skipped. The first one not found ends processing, and it is
                        // shown only if the last recorded promotion is at least 72 hours older
                        // than now.
                        if (promotions.indexOf(promotion) < 0) {
                            // The gap is measured in real hours between the packed values.
                            if (hoursBetween(promotions.get(promotions.size() - 1).yyyyMMddHH, yyyyMMddHH) >= 72) {
                                owner.view.showActivityService(activityService);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
