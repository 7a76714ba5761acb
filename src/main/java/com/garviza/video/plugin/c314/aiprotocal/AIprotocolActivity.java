/*
 * Shows a swipeable guide to a device's AI detection features and lets the user either open the
 * matching AI settings screen or skip. start packs a device id and a face-detection flag into the
 * Intent. onCreate reads them, picks two or three parallel icon, title and content resource
 * arrays, builds one page and one indicator dot per icon, and hides the system bars. The inner
 * PageChangeListener keeps the title, content text and focused dot in step with the selected page
 * by indexing the same arrays by position. Both buttons finish the activity; the open button first
 * starts a settings screen chosen by DeviceModel.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.compat.DeviceModel;
import com.garviza.video.plugin.c314.face.adapter.GuidePagerAdapter;
import com.garviza.video.plugin.device.setting.HouseGuardSettingActivity;
import com.garviza.video.plugin.camera.setting.ai.SettingAIActivity;
import com.zendanor.video.base.context.BaseActivity;

import java.util.ArrayList;

public class AIprotocolActivity extends BaseActivity {

    @BindView(R.id.ai_page)
    ViewPager aiPage;

    @BindView(R.id.ai_layout_dot)
    ViewGroup aiDotLayout;

    @BindView(R.id.tv_ai_title)
    TextView tvAiTitle;

    @BindView(R.id.tv_ai_content)
    TextView tvAiContent;

    /**
     * Device id passed on to whichever settings screen onClickOpenAi starts; it is null if the
     * Intent had no "device_id" extra.
     */
    private String deviceId;

    /**
     * When true, face recognition is added as the first page, giving three pages instead of two.
     */
    private boolean faceDetectionCompat;

    private ArrayList<View> pageViews;
    private ImageView imageView;
    private ImageView imageViews[];
    /**
     * iconResIds, titleResIds and contentResIds are parallel: index i of each describes page i, so
     * the three must always have the same length.
     */
    private int[] iconResIds;
    private int[] titleResIds;
    private int[] contentResIds;

    /**
     * The extra keys must match the ones onCreate reads, or the activity falls back to a null id
     * and a false flag.
     */
    public static void start(Context context, String deviceId, boolean isFaceDetectionCompat) {
        Intent intent = new Intent(context, AIprotocolActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("isFaceDetectionCompat", isFaceDetectionCompat);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aiprotocol);
        // Binding must come after setContentView, because the annotated fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("device_id");
        faceDetectionCompat = getIntent().getBooleanExtra("isFaceDetectionCompat", false);
        // Example: with the flag true, page 0 is face, page 1 motion and page 2 sound; with it
        // false, page 0 is motion and page 1 sound.
        if (faceDetectionCompat){
            iconResIds = new int[] {R.drawable.ai_face, R.drawable.ai_move, R.drawable.ai_sound};
            titleResIds = new int[] {R.string.face_recognize,R.string.move_total_detect,R.string.sound_total_detect};
            contentResIds = new int[] {R.string.ai_face_tip, R.string.ai_move_tip, R.string.ai_sound_tip};
        } else {
            iconResIds = new int[] {R.drawable.ai_move, R.drawable.ai_sound};
            titleResIds = new int[] {R.string.move_total_detect,R.string.sound_total_detect};
            contentResIds = new int[] {R.string.ai_move_tip, R.string.ai_sound_tip};
        }

        // initPager reads the three resource arrays, so it must run after they are filled above.
        initPager();
        hideSystemBars();

    }

    /**
     * On API 12 to 18 this hides the status and navigation bars. On API 19 and up it also sets
     * immersive sticky mode, so a swipe shows the bars only for a short time. On API 11 or below
     * nothing changes.
     */
    protected void hideSystemBars() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion > 11 && currentapiVersion < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Page 0's text is set directly here because the change listener fires only on later
     * selections, not for the first page.
     */
    public void initPager() {
        tvAiTitle.setText(titleResIds[0]);
        tvAiContent.setText(contentResIds[0]);
        pageViews = new ArrayList<View>();
        // Builds one page per icon: a LinearLayout wrapping an ImageView whose background is that
        // icon.
        for (int i = 0; i < iconResIds.length; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView pageImage = new ImageView(this);
            pageImage.setBackgroundResource(iconResIds[i]);
            linearLayout.addView(pageImage, mParams);
            pageViews.add(linearLayout);
        }
        // One dot per page, so a dot's index matches the page position that onPageSelected
        // receives.
        imageViews = new ImageView[pageViews.size()];
        // 小圆点图标
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.setMargins(15, 8, 0, 0);
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(this);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(5, 5);
            imageView.setLayoutParams(dotParams);//创建一个宽高均为5 的布局
            imageViews[i] = imageView;
            // Dot 0 starts focused because the pager opens on page 0.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.indicator_unfocused);
            }
            aiDotLayout.addView(imageViews[i], margin);//将小圆点层加入到主布局
        }

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pageViews);
        aiPage.setAdapter(pagerAdapter);
        // The listener is attached after the adapter, and it indexes imageViews, which must
        // already be filled.
        aiPage.setOnPageChangeListener(new PageChangeListener());
    }

    @OnClick(R.id.tv_open_ai)
    void onClickOpenAi() {
        // When DeviceModel.isDz01Model() is true, HouseGuardSettingActivity opens; otherwise
        // SettingAIActivity opens. Both receive the same device id.
        if (!DeviceModel.isDz01Model()) {
            SettingAIActivity.start(this, deviceId);
        } else {
            HouseGuardSettingActivity.start(this, deviceId);
        }
        // Finishing after the launch removes this guide from the back stack, so Back from the
        // settings screen does not return to it.
        finish();
    }

    @OnClick(R.id.tv_skip_ai)
    void onClickSkipAi() {
        finish();
    }

    /**
     * Updates the text and dots when a page is selected; the scroll callbacks do nothing.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0, 1 and 2 each show the title and content at that index of the arrays.
            if (position == 0){
                tvAiTitle.setText("");
                tvAiContent.setText("");
                tvAiTitle.setText(titleResIds[0]);
                tvAiContent.setText(contentResIds[0]);
            }else if (position == 1){
                tvAiTitle.setText("");
                tvAiContent.setText("");
                tvAiTitle.setText(titleResIds[1]);
                tvAiContent.setText(contentResIds[1]);
            }else if (position == 2){
                tvAiTitle.setText("");
                tvAiContent.setText("");
                tvAiTitle.setText(titleResIds[2]);
                tvAiContent.setText(contentResIds[2]);
            }
            // 改变所有导航的背景图片为：未选中
            for (int i = 0; i < imageViews.length; i++) {
                // 改变当前背景图片为：选中
                imageViews[position].setBackgroundResource(R.drawable.indicator_focused);
                // On each pass the selected dot is set focused and every other dot unfocused.
                // Example: selecting position 1 of 3 leaves dot 1 focused and dots 0 and 2
                // unfocused.
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.drawable.indicator_unfocused);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
