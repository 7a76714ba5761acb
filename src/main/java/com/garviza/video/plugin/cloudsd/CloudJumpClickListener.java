/*
 * Passes a debounced click on a bound view to the fragment's onClickToCloudJump method. The
 * binding reference is kept alongside, but only the target is read.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class CloudJumpClickListener extends DebouncingOnClickListener {
        final SpecialCloudAndSDFragment2_ViewBinding binding;
        final SpecialCloudAndSDFragment2 target;

        CloudJumpClickListener(SpecialCloudAndSDFragment2_ViewBinding binding, SpecialCloudAndSDFragment2 target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickToCloudJump();
        }
    }
