/*
 * Plays the video whose uri arrives as the intent data. The VideoView sits centered in a
 * RelativeLayout built in code, with a standard MediaController for play, pause and seeking.
 * Playback is requested as soon as onCreate runs.
 */
package com.zendanor.video.localfile;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.zendanor.video.base.context.BaseActivity;

public class SimpleVideoViewActivity extends BaseActivity {
    private VideoView videoView;
    private MediaController mediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout relativeLayout = new RelativeLayout(this);

        videoView = new VideoView(this);
        // Full width, with height wrapping the video. Centering in the parent keeps it vertically
        // in the middle of the screen.
        RelativeLayout.LayoutParams relativeLayoutParains = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParains.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(relativeLayoutParains);

        relativeLayout.addView(videoView);

        setContentView(relativeLayout);
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        videoView.setVideoURI(getIntent().getData());
        // start() called before the video is prepared only marks playback to begin once
        // preparation finishes.
        videoView.start();
    }
}
