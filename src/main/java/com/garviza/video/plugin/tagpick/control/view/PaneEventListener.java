/*
 * Callbacks a pane raises for user actions: clicks on its controls, pane actions (one of which
 * carries text), page selection by position and PSP tip clicks.
 */
package com.garviza.video.plugin.tagpick.control.view;

public interface PaneEventListener {

    void onPaneAction();

    void onPaneTextAction(String text);

    void onCloseClick();

    void onDoneClick();

    void onAddClick();

    void onHelpClick();

    void onOverallDrawClick();

    void onOverFirstDrawClick();

    void onLeftFragClick();

    void onRightFragClick();

    void onPtzClick();

    void onPageSelectedAction(int position);

    void onPspTipClick();
}
