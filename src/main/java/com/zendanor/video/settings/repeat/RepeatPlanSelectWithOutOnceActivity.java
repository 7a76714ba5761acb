/*
 * A variant of the plan picker without the once row. showPlans drops the first label, so every row
 * moves up by one: 0 everyday, 1 workday, 2 weekend, 3 custom. onItemChosen and applyRepeatBean
 * are remapped to match.
 */
package com.zendanor.video.settings.repeat;

import android.view.View;

import com.velravik.sdk.device.constant.Weekday;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.settings.repeat.selectweek.SelectWeekActivity;

import java.util.List;

public class RepeatPlanSelectWithOutOnceActivity extends RepeatPlanSelectActivity {

    @Override
    public void onItemChosen(View v, String value, int position) {
        selectedPosition = position;
        // Row 3 here is the custom row that is row 4 in the parent class.
        if (selectedPosition==3) {
            repeatBean = customRepeatBean;
            SelectWeekActivity.start(this, 91, repeatBean);
        }else {
            if (selectedPosition==0) {
                repeatBean = RepeatBean.everyday();
            }else if (selectedPosition==1) {
                repeatBean = RepeatBean.workday();
            }else if(selectedPosition==2){
                repeatBean = RepeatBean.weekend();
            }
            finish();
        }
    }

    @Override
    protected void applyRepeatBean(RepeatBean bean) {
        repeatBean = bean;

        if (bean.getWeek() != null && !bean.getWeek().isEmpty()) {
            List<Weekday> weeks = bean.getWeek();

            if (RepeatBean.isEveryday(weeks)) {
                selectedPosition = 0;
            }
            if (RepeatBean.isWorkday(weeks)) {
                selectedPosition = 1;
            }
            if (RepeatBean.isWeekend(weeks)) {
                selectedPosition = 2;
            }
            if (RepeatBean.isCustom(weeks)) {
                selectedPosition = 3;
                customRepeatBean = bean;
            }

        } else {
            // With no once row, a null or empty week highlights the custom row. repeatBean keeps
            // the empty week.
            selectedPosition = 3;
        }

    }

    @Override
    public void showPlans(List<String> list) {
        // Removes the entry from the list that is passed in, so the caller's list changes too.
        list.remove(0);
        super.showPlans(list);
    }
}
