/*
 * Success callback for login that resets the toolbar view and shows the fixed text SUCCESS,
 * ignoring the result's contents.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.platform.result.v5.userlogin.UserLoginResult;

import rx.functions.Action1;

class UserLoginSuccessAction implements Action1<UserLoginResult> {
    final UserLoginPresenterImpl presenter;

    UserLoginSuccessAction(UserLoginPresenterImpl presenter) { this.presenter = presenter; }

    @Override
    public void call(UserLoginResult userLoginResult) {

        presenter.view.resetState();
        presenter.view.showSuccess("SUCCESS");
    }
}
