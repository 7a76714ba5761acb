/*
 * Receives switch states keyed by name, a save-success signal, and save or load failures as
 * Throwables.
 */
package com.garviza.video.plugin.c314.setting.safeguard.view;

import java.util.Map;

public interface SafeGuardStatusView {
    void showSwitchStates(Map<String, Integer> states);

    void onSaveSuccess();

    void showSaveError(Throwable error);

    void showLoadError(Throwable error);
}
