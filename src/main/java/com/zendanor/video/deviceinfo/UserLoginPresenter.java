/*
 * Presenter contract for logging in with a user name and password, setting an access server, and
 * releasing held work.
 */
package com.zendanor.video.deviceinfo;

import com.zendanor.video.mvp.presenter.BasePresenter;

public interface UserLoginPresenter extends BasePresenter
{
    void login(String userName, String password);
    void setServer(String access_server);
    void release();
}
