/*
 * Turns a tap on a face row into a save of that row's displayed name, acting through the adapter's
 * activity.
 */
package com.garviza.video.plugin.c314.face;

import android.view.View;

class FaceNameClickListener implements View.OnClickListener {
    final FaceUserAdapter adapter;
    final String name;

    FaceNameClickListener(FaceUserAdapter faceUserAdapter, String str) {
        this.adapter = faceUserAdapter;
        this.name = str;
    }

    public void onClick(View v) {
        // editMode is set before the text and the save call, so saveFaceName already sees it as
        // true.
        this.adapter.activity.editMode = true;
        this.adapter.activity.editFaceName.setText(this.name);
        this.adapter.activity.saveFaceName();
    }
}
