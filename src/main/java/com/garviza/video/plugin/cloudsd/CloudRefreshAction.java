package com.garviza.video.plugin.cloudsd;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

  class CloudRefreshAction implements Action1<BaseCmdResponse> {
        final SpecialCloudAndSDFragment1 fragment;

        CloudRefreshAction(SpecialCloudAndSDFragment1 fragment) {
            this.fragment = fragment;
        }

        /**
         * Once the connection is closed the SD status is asked for again; the response contents are ignored.
         */
        @Override
        public void call(BaseCmdResponse cmdResponse) {
            fragment.videoPresenter.refresh();
        }
    }
