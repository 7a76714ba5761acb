/*
 * Reads the repeat_plan string array from the application's resources and hands it, in resource
 * order, to the RepeatPlanView passed to the constructor.
 */
package com.zendanor.video.settings.repeat.options;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.settings.repeat.RepeatPlanView;

import java.util.ArrayList;
import java.util.List;

public class RepeatPlanLoader implements OptionsLoader {
    RepeatPlanView parent;

    public RepeatPlanLoader(RepeatPlanView parent) {
        this.parent = parent;
    }

    /**
     * 加载重复计划选项列表
     */
    @Override
    public void load() {
        String[] plans = VelravikApplication.getInstance().getResources().getStringArray(R.array.repeat_plan);
        List<String> strPlans = new ArrayList<>();
        for (String plan : plans) {
            strPlans.add(plan);
        }
        // The view receives a new list on every call, so repeated loads never share or add to
        // earlier lists.
        parent.showPlans(strPlans);
    }

}
