/*
 * Shows an about screen with a title bar whose text is set to the about string and whose left
 * image closes the screen. onCreate must set the layout before ButterKnife.bind so the annotated
 * views can be found, and the title is set only after binding.
 */
package com.zendanor.video.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;
    @BindView(R.id.img_titlebar_left)
    ImageView imgTitleLeft;

    private void initTitleBar() {
        tvTitle.setText(R.string.about);
    }

    /**
     * Launches the screen with an explicit intent that carries no extras.
     */
    static public void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickTitleLeft() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initTitleBar();
    }
}
