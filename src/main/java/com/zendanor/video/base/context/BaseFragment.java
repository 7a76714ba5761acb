package com.zendanor.video.base.context;

import androidx.fragment.app.Fragment;

import app.component.AppComponents;

/**
 * Base of the plug-in's fragments: hands the app components to their presenters.
 */
public abstract class BaseFragment extends Fragment {

    public AppComponents getAppComponents() {
        return (AppComponents) requireContext().getApplicationContext();
    }

    /**
     * Removes the fragment on its presenter's behalf.
     */
    public void closeScreen() {
        if (isAdded() && !isRemoving()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
