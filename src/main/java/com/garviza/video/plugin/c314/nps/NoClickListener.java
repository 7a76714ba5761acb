/*
 * Forwards a click on its view to the target activity's onClickBack method through Butter Knife's
 * DebouncingOnClickListener, which drops repeat clicks that arrive before it re-enables itself.
 */
package com.garviza.video.plugin.c314.nps;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoClickListener extends DebouncingOnClickListener {
    final NpsQAActivity_ViewBinding binding;
    final NpsQAActivity target;

    NoClickListener(NpsQAActivity_ViewBinding npsQAActivity_ViewBinding, NpsQAActivity npsQAActivity) {
        this.binding = npsQAActivity_ViewBinding;
        this.target = npsQAActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onClickBack();
    }
}
