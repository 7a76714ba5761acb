/*
 * Consumes every long click by returning true, so the view's default long-press handling does not
 * run; the activity is only stored.
 */
package com.zendanor.video.settings;

import android.view.View;

class TermServiceLongClickListener implements View.OnLongClickListener{
    final TermServiceActivity activity;

    TermServiceLongClickListener(TermServiceActivity singnActivity){
        this.activity=singnActivity;
    }


    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
