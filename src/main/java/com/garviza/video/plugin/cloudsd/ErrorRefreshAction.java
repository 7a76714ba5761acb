package com.garviza.video.plugin.cloudsd;

import rx.functions.Action1;

  class ErrorRefreshAction implements Action1<Throwable> {
        final SpecialCloudAndSDFragment1 fragment;

        ErrorRefreshAction(SpecialCloudAndSDFragment1 fragment) {
            this.fragment = fragment;
        }

        /**
         * The SD status is asked for again on error, the same as on success.
         */
        @Override
        public void call(Throwable throwable) {
            fragment.videoPresenter.refresh();
        }
    }
