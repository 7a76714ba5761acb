/*
 * Forwards a debounced click on a bound view to the fragment's onClickToCloudJump method. The
 * binding is stored, but only the target is called.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class CloudJumpBackupClickListener extends DebouncingOnClickListener {
        final SpecialCloudAndSDFragment2_ViewBinding binding;
        final SpecialCloudAndSDFragment2 target;

        CloudJumpBackupClickListener(SpecialCloudAndSDFragment2_ViewBinding binding, SpecialCloudAndSDFragment2 target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickToCloudJump();
        }
    }
