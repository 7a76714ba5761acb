/*
 * Passes a debounced click on a bound view to the fragment's onClickSdErrorDetail method. The
 * binding reference is stored too, but only the target is used.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class SdErrorDetailClickListener extends DebouncingOnClickListener {
        final SpecialCloudAndSDFragment2_ViewBinding binding;
        final SpecialCloudAndSDFragment2 target;

        SdErrorDetailClickListener(SpecialCloudAndSDFragment2_ViewBinding binding, SpecialCloudAndSDFragment2 target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickSdErrorDetail();
        }
    }
