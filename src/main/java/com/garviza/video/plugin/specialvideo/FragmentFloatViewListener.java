package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.pipwindow.FloatView;

/**
 * Float view listener for SpecialVideoFragment. Closing the floating window calls closeView on the
 * fragment's floatView. Double-click and restore do nothing.
 */
class FragmentFloatViewListener implements FloatView.FloatViewListener {
    final SpecialVideoFragment fragment;

    FragmentFloatViewListener(SpecialVideoFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClose() {
        // Reads floatView at the moment of the close event, so the field must still be set then.
        fragment.floatView.closeView();
    }

    @Override
    public void onDoubleClick() {

    }

    @Override
    public void onRestore() {

    }
}
