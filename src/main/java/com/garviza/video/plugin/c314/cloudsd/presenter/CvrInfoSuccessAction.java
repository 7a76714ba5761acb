/*
 * Success callback for the cloud-record info request: logs the result's info list and passes that
 * same list to the presenter's view through onDeviceCVRInfo.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.platform.result.cloud.GetCVRsInfoResult;
import com.velravik.sdk.utils.LogUtil;

class CvrInfoSuccessAction implements rx.functions.Action1<GetCVRsInfoResult> {
    final CvrInfoPresenter presenter;
    CvrInfoSuccessAction(CvrInfoPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void call(GetCVRsInfoResult result) {
        LogUtil.d("CVRInfoPreImpl", "getDeviceCVRInfo, result=" + result.getInfoList());
        presenter.view.onDeviceCVRInfo(result.getInfoList());
    }
}
