/*
 * Shows a version screen. After binding views it fills a version label from the plugin config info
 * and sets the title, and the left title image closes the screen.
 */
package com.zendanor.video.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;

/**
 * 版本信息界面
 *
 */
public class VersionActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    RelativeLayout titleBar;

    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;

    @BindView(R.id.img_titlebar_left)
    ImageView imgTitleLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        // Binding must come before initVersionTitle, which writes into the bound tvTitle.
        ButterKnife.bind(this);

        // plugin_version is not a bound field, so it is looked up directly on each creation.
        final TextView version_number_plugin = (TextView) findViewById(R.id.plugin_version);
        version_number_plugin.setText(VelravikApplication.getInstance().getPluginConfigInfo().getVersionName());

        initVersionTitle();
    }

    /**
     * Starts the screen with no extras, because it needs nothing from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VersionActivity.class);
        context.startActivity(intent);
    }

    private void initVersionTitle() {
        tvTitle.setText(R.string.version_info);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickTitleLeft() {
        finish();
    }
}
