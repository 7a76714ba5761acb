/*
 * Sends an email-or-phone connect request through PlatformApiImpl and routes the outcome back to
 * the popup view. Success dismisses the popup, and a platform error shows its message.
 */
package com.zendanor.video.deviceinfo;

import com.zendanor.video.platform.PlatformApiImpl;
import com.zendanor.video.devicelist.PopupView;

import rx.android.schedulers.AndroidSchedulers;

public class PlugConnectPresenterImpl implements PlugConnectPresenter
{
    PopupView view;
    private PlatformApiImpl connectApi;


    public PlugConnectPresenterImpl(PopupView view)
    {
        this.view = view;

        connectApi = new PlatformApiImpl();

    }
    @Override
    public void connectByEmailOrPhone(int flag, int platform, String userName, String password, String userToken, String dev_info, String dns_info)
    {
        // observeOn runs both callbacks on the main thread, where they touch the view; the
        // returned subscription is not stored.
        connectApi.connectEmailOrPhone(flag, platform, userName, password, userToken, dev_info, dns_info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlugConnectSuccessAction(this), new PlugConnectErrorAction(this));

    }
}
