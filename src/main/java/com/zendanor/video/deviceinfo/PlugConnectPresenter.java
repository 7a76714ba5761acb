/*
 * Presenter contract for linking an account by email or phone, taking credentials, a user token,
 * and device and DNS info strings.
 */
package com.zendanor.video.deviceinfo;

import com.zendanor.video.mvp.presenter.BasePresenter;

public interface PlugConnectPresenter extends BasePresenter
{
    void connectByEmailOrPhone(int flag, int platform, String userName, String password, String userToken, String dev_info, String dns_info);
}
