/*
 * Holds three views for a loading, success and failure state, and shows exactly one of them at a
 * time. The success view is a switch button and the failure view is a text view. Two methods do
 * the same toggling. One takes an int code and a holder to act on. The other takes an enum and
 * acts on this object's own views.
 */
package com.garviza.video.plugin.setting.widget;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

public class StatusViews {

    public View loadingView;
    public SwitchButton successView;
    public TextView failedView;

    public StatusViews(View loadingView, SwitchButton successView, TextView failedView) {
        this.loadingView = loadingView;
        this.successView = successView;
        this.failedView = failedView;
    }

    // loadState: 0 = loading, 1 = success, 2 = failed
    @SuppressLint("ResourceAsColor")
    public void setStateVisibility(StatusViews viewHolder, int loadState) {
        // Acts on the passed holder, not on this instance, so a caller can reuse one object for
        // many holders. Any code other than 0, 1 or 2 matches no case and leaves every visibility
        // as it was.
        switch (loadState) {
            case 0:
                viewHolder.loadingView.setVisibility(View.VISIBLE);
                viewHolder.successView.setVisibility(View.GONE);
                viewHolder.failedView.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.loadingView.setVisibility(View.GONE);
                viewHolder.successView.setVisibility(View.VISIBLE);
                viewHolder.failedView.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.loadingView.setVisibility(View.GONE);
                viewHolder.successView.setVisibility(View.GONE);
                viewHolder.failedView.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Same three-way toggle as setStateVisibility but on this instance's fields. Each case hides
     * the other two with GONE, so they take no layout space. A null state throws
     * NullPointerException at the enum switch.
     */
    public void setState(ViewState state) {
        switch (state) {
            case LOADING:
                loadingView.setVisibility(View.VISIBLE);
                successView.setVisibility(View.GONE);
                failedView.setVisibility(View.GONE);
                break;
            case SUCCESS:
                loadingView.setVisibility(View.GONE);
                successView.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.GONE);
                break;
            case FAILED:
                loadingView.setVisibility(View.GONE);
                successView.setVisibility(View.GONE);
                failedView.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * The three states that setState accepts, in the same order as codes 0, 1 and 2 of
     * setStateVisibility.
     */
    public enum ViewState {
        LOADING,
        SUCCESS,
        FAILED
    }
}
