/*
 * Shows one face picture full screen in a zoomable PhotoView and closes when the picture is
 * tapped. launch passes the picture location as the face_url extra; onCreate reads it back and
 * loads it with Glide.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;

import uk.co.senab.photoview.PhotoView;

public class FaceShowActivity extends BaseActivity {
    private PhotoView photoView;
    private String faceUrl;

    private void loadFaceImage(String url){
        photoView = (PhotoView) findViewById(R.id.img_pic_show);
        String path = "https://" + url;
        Glide.with(BaseApplication.appContext).load(path).into(photoView);
    }

    public static void launch(Context context, String faceUrl) {
        Intent intent = new Intent(context, FaceShowActivity.class);
        intent.putExtra("face_url", faceUrl);
        context.startActivity(intent);
    }

    @OnClick(R.id.img_pic_show)
    void onClickImg() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_face_show);
        // Bound after setContentView so the tap handler on img_pic_show can be attached to the
        // inflated view.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        faceUrl = intent.getStringExtra("face_url");
        loadFaceImage(faceUrl);
    }
}
