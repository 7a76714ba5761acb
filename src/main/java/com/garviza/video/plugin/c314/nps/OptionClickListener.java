/*
 * Handles a tap on one survey option row by updating state shared with the owning activity,
 * reached through the adapter: the answer, the next question id, the options' check flags, the
 * essay box and the Next button. In single-choice mode it moves the single check from the
 * previously selected index to the tapped row and stores that option's name as the answer. In
 * multi-choice mode it toggles the row and keeps the selected names plus a count of checked
 * options that ask for feedback. The essay box stays open while such a feedback option is checked.
 */
package com.garviza.video.plugin.c314.nps;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.garviza.video.plugin.c314.nps.beans.NpsOption;

class OptionClickListener implements View.OnClickListener {
    final NpsOptionAdapter adapter;
    final NpsOption option;
    final int position;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When the question gives no next id, in single-choice mode the chosen option sets it. In
        // multi-choice mode only the first tapped option sets it, and later taps on other options
        // keep that first id.
        if (this.adapter.activity.singleChoice ? TextUtils.isEmpty(this.adapter.activity.questionNextId)
                : TextUtils.isEmpty(this.adapter.activity.nextQuestionId)) {
            // Records this option's next id in the activity's nextQuestionId field.
            this.adapter.activity.nextQuestionId = this.option.getNextID();
        }
        if (this.adapter.activity.singleChoice) {
            // Tapping the row that is already checked in single-choice mode changes nothing, so a
            // choice cannot be cleared by tapping it again.
            if (!this.option.isCheck()) {
                // A selectedIndex of -1 means nothing is chosen yet. Otherwise the old row is
                // unchecked and redrawn first, so exactly one option stays checked.
                if (this.adapter.activity.selectedIndex > -1) {
                    this.adapter.activity.adapter.getDatas().get(this.adapter.activity.selectedIndex).setCheck(false);
                    this.adapter.activity.adapter.notifyItemChanged(this.adapter.activity.selectedIndex);
                }
                this.option.setCheck(true);
                this.adapter.activity.adapter.notifyItemChanged(this.position);
                this.adapter.activity.selectedIndex = this.position;
                // A feedback option opens the essay box, and on a required question Next stays
                // disabled until the box holds some text.
                if (this.option.isFeedback_flag()) {
                    this.adapter.activity.layoutEssay.setVisibility(View.VISIBLE);
                    if (!this.adapter.activity.required || this.adapter.activity.etEssay.getText().length() != 0) {
                        this.adapter.activity.setNextEnabled(true);
                    } else {
                        this.adapter.activity.setNextEnabled(false);
                    }
                    // The essay input is capped at 500 characters, and the counter shows the
                    // current length over that cap, so 12 typed characters show as 12/500.
                    this.adapter.activity.maxTextLength = 500;
                    this.adapter.activity.etEssay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.adapter.activity.maxTextLength)});
                    this.adapter.activity.tvTextCount.setText(this.adapter.activity.etEssay.getText().length() + "/" + this.adapter.activity.maxTextLength);
                } else {
                    // A plain option hides the essay box, closes its keyboard and enables Next at
                    // once.
                    this.adapter.activity.layoutEssay.setVisibility(View.GONE);
                    this.adapter.activity.toggleSoftInput(false, this.adapter.activity.etEssay);
                    this.adapter.activity.setNextEnabled(true);
                }
                // The answer is the bare option name, without the remark that the row label
                // appends.
                this.adapter.activity.answer = this.option.getName();
                return;
            }
            return;
        }
        // Multi-choice mode: flip this row's check and redraw it.
        this.option.setCheck(!this.option.isCheck());
        this.adapter.activity.adapter.notifyItemChanged(this.position);
        if (this.option.isCheck()) {
            // selectedCount counts only checked feedback options. Checking two feedback options
            // and one plain option gives three names and a count of 2.
            this.adapter.activity.selectedOptions.add(this.option.getName());
            if (this.option.isFeedback_flag()) {
                this.adapter.activity.selectedCount++;
            }
        } else {
            this.adapter.activity.selectedOptions.remove(this.option.getName());
            if (this.option.isFeedback_flag()) {
                this.adapter.activity.selectedCount--;
            }
        }
        // The count must be above 0 to keep the box open, and reaching 0 hides it and closes the
        // keyboard.
        if (this.adapter.activity.selectedCount > 0) {
            this.adapter.activity.layoutEssay.setVisibility(View.VISIBLE);
            this.adapter.activity.maxTextLength = 500;
            this.adapter.activity.etEssay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.adapter.activity.maxTextLength)});
            this.adapter.activity.tvTextCount.setText(this.adapter.activity.etEssay.getText().length() + "/" + this.adapter.activity.maxTextLength);
        } else {
            this.adapter.activity.layoutEssay.setVisibility(View.GONE);
            this.adapter.activity.toggleSoftInput(false, this.adapter.activity.etEssay);
        }
        // Next is updated here only for required questions. With no feedback option checked, any
        // checked option enables it; otherwise the essay must be non-empty. On optional questions
        // the Next state is left as it was.
        if (this.adapter.activity.required) {
            if (this.adapter.activity.selectedCount == 0) {
                if (this.adapter.activity.selectedOptions.size() > 0) {
                    this.adapter.activity.setNextEnabled(true);
                } else {
                    this.adapter.activity.setNextEnabled(false);
                }
            } else if (this.adapter.activity.etEssay.getText().length() == 0) {
                this.adapter.activity.setNextEnabled(false);
            } else {
                this.adapter.activity.setNextEnabled(true);
            }
        }
    }

    OptionClickListener(NpsOptionAdapter npsOptionAdapter, NpsOption npsOption, int i) {
        this.adapter = npsOptionAdapter;
        this.option = npsOption;
        this.position = i;
    }
}
