/*
 * Turns a star rating change into the activity's answer. A zero rating clears the star label and
 * answer. Any other rating is matched against option names to fill the label from that option's
 * remark, set the answer and enable Next.
 */
package com.garviza.video.plugin.c314.nps;

import android.text.TextUtils;
import android.widget.RatingBar;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.nps.beans.NpsOption;

import java.util.List;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final NpsQAActivity activity;
    final List options;

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A zero rating clears the answer, but Next is disabled only on a required question;
        // otherwise its state is kept.
        if (rating == 0.0f) {
            this.activity.tvStar.setText("");
            this.activity.answer = "";
            if (this.activity.required) {
                this.activity.setNextEnabled(false);
                return;
            }
            return;
        }
        // The rating is cut to its integer part, so 3.5 becomes "3". If no option name equals that
        // text, nothing changes.
        String ratingStr = "" + (int) rating;
        Log.i(NpsQAActivity.TAG, "onRatingChanged ratingStr: " + ratingStr);
        for (NpsOption npsOption : (List<NpsOption>) this.options) {
            if (TextUtils.equals(npsOption.getName(), ratingStr)) {
                this.activity.tvStar.setText(npsOption.getRemark());
                this.activity.answer = npsOption.getName();
                this.activity.setNextEnabled(true);
                return;
            }
        }
    }

    RatingChangeListener(NpsQAActivity npsQAActivity, List list) {
        this.activity = npsQAActivity;
        this.options = list;
    }
}
