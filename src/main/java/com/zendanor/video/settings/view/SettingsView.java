/*
 * Declares the callbacks through which a presenter drives a settings screen, covering its loading
 * and empty states, the values it shows and its messages, on top of PresenterView.
 */
package com.zendanor.video.settings.view;

import app.presenter.PresenterView;
import com.zendanor.video.cloud.model.CloudInfo;

/**
 * 设置页 view 接口
 */

public interface SettingsView extends PresenterView {

    void showEmpty();

    void hideContent();

    void reload();

    void onLoading();

    void setSwitchState(Boolean isOpen);

    void showCloudInfo(CloudInfo cloudInfo);

    void showMessage(String message);

    void setAvailable(boolean available);

    void showTitle(String title);

    void refreshView();

}
