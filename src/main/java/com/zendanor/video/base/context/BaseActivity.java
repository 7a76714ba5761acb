package com.zendanor.video.base.context;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zendanor.video.dialog.LoadingDialog;

import java.util.Locale;

import app.component.AppComponents;
import com.zendanor.video.util.ActivityStack;

/**
 * Base of the plug-in's screens: shows them in the plug-in's language, tracks whether the screen is paused, shows
 * and hides the loading panel, and hands the app components (logger, schedulers, director) to their presenters.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * True between onPause and onResume; screens skip toasts while it is set.
     */
    protected boolean paused;

    private LoadingDialog loadingDialog;

    /**
     * Sets the language of the context's resources.
     */
    public static void changeLanguage(Context context, Locale locale) {
        if (context == null || locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each screen joins the stack, so that ActivityStack.finishAllActivities closes it with the rest.
        ActivityStack.pushActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        onPauseHook();
        // A finished screen leaves the stack; one rebuilt for a new configuration leaves it too, without a finish.
        if (isFinishing()) {
            ActivityStack.finishActivity(this);
        } else {
            ActivityStack.removeActivity(this);
        }
        super.onDestroy();
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Shows the loading panel (screens call it from showLoading).
     */
    public void onLifecycleHook() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createLoading(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Hides the loading panel (screens call it from hideLoading).
     */
    public void onPauseHook() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows or hides the soft keyboard for the given input view.
     */
    public void toggleSoftInput(boolean show, View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null || view == null) {
            return;
        }
        if (show) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lets the screen's content draw under a transparent status bar.
     */
    public void setTransparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void setStatusBarColor(int color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public AppComponents getAppComponents() {
        return (AppComponents) getApplicationContext();
    }

    /**
     * Makes an object of the given class, such as a screen's presenter built with this screen as its view, through
     * the application's Director and its providers.
     */
    public <T> T provideWithParams(Class<T> clazz, Object... params) {
        return getAppComponents().getDirector().getInstanceWithParams(clazz, params);
    }

    /**
     * Ends the screen on its presenter's behalf.
     */
    public void closeScreen() {
        if (!isFinishing()) {
            finish();
        }
    }
}
