/*
 * Success callback for LedPresenter.loadFuncList; it calls getMethods on the response but passes
 * no result on to the presenter or its view.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.response.GetFuncListResponse;
import rx.functions.Action1;

class FuncListSubscriber implements Action1<GetFuncListResponse> {
    final LedPresenter presenter;

    FuncListSubscriber(LedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetFuncListResponse getFuncListResponse) {
        getFuncListResponse.getMethods();
    }
}
