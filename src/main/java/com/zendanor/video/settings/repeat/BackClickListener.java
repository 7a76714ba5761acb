/*
 * Forwards clicks on the title bar back view to the activity's onClickBack, and ButterKnife's
 * debouncing base class drops rapid repeated taps.
 */
package com.zendanor.video.settings.repeat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final RepeatPlanSelectActivity_ViewBinding binding;
   final  RepeatPlanSelectActivity activity;

     BackClickListener(RepeatPlanSelectActivity_ViewBinding binding,RepeatPlanSelectActivity activity) {
        this.binding = binding;
         this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
