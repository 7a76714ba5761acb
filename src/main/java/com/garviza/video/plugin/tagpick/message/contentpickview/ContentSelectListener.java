package com.garviza.video.plugin.tagpick.message.contentpickview;

//content text view selection listener
interface ContentSelectListener {
    /**
     * Package-private, so only views in this package report selection changes through it.
     */
    void onSelectionChanged(ContentTextView view, boolean isPicked);
}
