package com.garviza.video.plugin.setting.widget;

import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * A setting row's loading view, switch and reload text. The state calls take the same values as
 * StatusViews: 0 loading, 1 loaded (switch shown), 2 failed (reload text shown).
 */
public class CloudControlView extends StatusViews {

    public CloudControlView(View loadingView, SwitchButton switchButton, TextView reloadView) {
        super(loadingView, switchButton, reloadView);
    }

    public void setVisibilityState(StatusViews viewHolder, int loadState) {
        setStateVisibility(viewHolder, loadState);
    }

    public void setState(StatusViews viewHolder, int loadState) {
        setStateVisibility(viewHolder, loadState);
    }

    /**
     * Enables or disables the switch and the reload text, so a disabled row takes no taps.
     */
    public void setEnabled(boolean enabled) {
        successView.setEnabled(enabled);
        failedView.setEnabled(enabled);
    }
}
