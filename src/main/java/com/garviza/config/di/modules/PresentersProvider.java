package com.garviza.config.di.modules;

import android.content.Context;

import com.garviza.video.plugin.c314.message.presenter.WarningMessagePresenter;
import com.garviza.video.plugin.c314.nps.NpsCheckPresenterImpl;
import com.garviza.video.plugin.c314.nps.NpsContract;
import com.garviza.video.plugin.c314.nps.NpsContract2;
import com.garviza.video.plugin.c314.nps.NpsPresenterImpl;
import com.zendanor.video.message.view.MessageListView;
import com.zendanor.video.settings.presenter.SettingPresenterImpl;
import com.zendanor.video.settings.view.SettingsView;

import app.component.ObjectProvider;

/**
 * Makes the presenters that take their logger and schedulers from the app components, one for each view
 * (Director.getInstanceWithParams(presenter class, view ...)).
 */
public class PresentersProvider extends ObjectProvider {

    public SettingPresenterImpl provideSettingPresenter(SettingsView view) {
        return new SettingPresenterImpl(view);
    }

    public WarningMessagePresenter provideWarningMessagePresenter(MessageListView view, Context context) {
        return new WarningMessagePresenter(view, context);
    }

    public NpsPresenterImpl provideNpsPresenter(NpsContract2.View view) {
        return new NpsPresenterImpl(view);
    }

    public NpsCheckPresenterImpl provideNpsCheckPresenter(NpsContract.NpsQuestionCallback callback) {
        return new NpsCheckPresenterImpl(callback);
    }
}
