/*
 * Runs a login through LoginApiImpl and delivers success or failure to the toolbar view on the
 * main thread. It keeps the subscription so release can cancel the request.
 */
package com.zendanor.video.deviceinfo;

import com.zendanor.video.platform.LoginApi;
import com.zendanor.video.platform.LoginApiImpl;
import com.zendanor.video.devicelist.ToolbarView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the toolbar login. setServer does nothing here; release cancels a pending login.
 */
public class UserLoginPresenterImpl implements UserLoginPresenter
{
    ToolbarView view;
  private LoginApi userLoginApi ;
  private Subscription loginSubscription;

    public UserLoginPresenterImpl(ToolbarView view)
    {
        this.view = view;
        userLoginApi = new LoginApiImpl();
    }

    @Override
    public void setServer(String access_server) {
    }

    @Override
    public void login(String userName, String password) {

        // The dialog closes before the request starts, so results reach the view after it is gone.
        view.dismissDialog();
        // Each call overwrites loginSubscription, so release cancels only the most recent login
        // while an earlier one stays subscribed.
        loginSubscription = userLoginApi.login(userName,password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserLoginSuccessAction(this), new UserLoginErrorAction(this));

    }

    @Override
    public void release() {
        // The field is null until the first login, so release before any login does nothing.
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
    }
}
