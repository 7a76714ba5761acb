/*
 * Declares callbacks for submitting NPS answers with timestamp, type, locale and sign values, and
 * for loading-state changes.
 */
package com.garviza.video.plugin.c314.nps;

import app.presenter.PresenterView;

public interface NpsContract {


    interface NpsCommitCallback {
        void commitNps(long ts, String type, String language, String country, String sign);
    }

    interface NpsQuestionCallback extends PresenterView {
        void onLoadingChanged(boolean loading);
    }
}
