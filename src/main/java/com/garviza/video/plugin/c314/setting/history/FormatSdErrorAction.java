/*
 * RxJava error callback for SD formatting. It logs the failure and, if the presenter still has a
 * view, hides the cloud loading and shows the failure dialog with the formatted_fail text.
 */
package com.garviza.video.plugin.c314.setting.history;

import com.garviza.video.plugin.R;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;

class FormatSdErrorAction implements rx.functions.Action1<Throwable> {
    final HistoryPresenter presenter;

    FormatSdErrorAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        LogUtil.d("formatSd", "formatted_fail");
        // The presenter's view may be null. In that case the error is only logged and nothing is
        // shown.
        if (this.presenter.view != null) {
            this.presenter.view.hideCloudLoading();
            this.presenter.view.showRemoveCloudFailed(BaseApplication.instance.getString(R.string.formatted_fail));
        }

    }
}
