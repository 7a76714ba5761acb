/*
 * Tips follow a fixed order, slideGuideRl, then pipFloatViewTip, then firstTalkTip, and
 * fragment.isFirstLaunch holds whichever tip is currently showing.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

/**
 * Hides the clicked guide tip and shows the next one in turn.
 */
class ViewHintClickListener implements View.OnClickListener
{
    final SpecialVideoFragment fragment;

    ViewHintClickListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Done first, so the tapped tip disappears in every branch.
        view.setVisibility(View.GONE);

        if(view==fragment.slideGuideRl)
        {
            fragment.pipFloatViewTip.setVisibility(View.VISIBLE);
            fragment.isFirstLaunch= fragment.pipFloatViewTip;
        }
        else if(view== fragment.pipFloatViewTip)
        {
            fragment.firstTalkTip.setVisibility(View.VISIBLE);
            fragment.isFirstLaunch= fragment.firstTalkTip;
        }
        else
        {
            // Any other view, firstTalkTip included, ends the chain: isFirstLaunch becomes null
            // and setFullscreenUi is cleared.
            fragment.isFirstLaunch=null;
            fragment.setFullscreenUi=false;
        }
    }
}
