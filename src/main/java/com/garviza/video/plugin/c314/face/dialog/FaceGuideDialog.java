/*
 * Shows a bottom-anchored dialog that pages through face-recognition guide images. The constructor
 * inflates the layout, sizes the window and calls initViews, which finds the pager, button, title
 * and dot row. setupPages then builds one page and one indicator dot for each entry of
 * guideImages. Swiping calls GuidePageChangeListener, which swaps the title text and moves the
 * focused dot, and tapping the know button dismisses the dialog.
 */
package com.garviza.video.plugin.c314.face.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.face.adapter.GuidePagerAdapter;

import java.util.ArrayList;

public class FaceGuideDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * There are two drawables, so there are two pages and two dots. The page listener has title
     * text only for positions 0 and 1.
     */
    private int[] guideImages = new int[]{R.drawable.face_guide_msg, R.drawable.face_guide_cloud};
    private ViewGroup dotLayout;
    private ImageView indicator;
    private ImageView[] indicators;
    private ArrayList<View> pageViews;
    private TextView knowButton;
    private ViewPager pager;
    private TextView titleView;

    /**
     * The constructor is protected, so code outside this package builds the dialog through create.
     */
    protected FaceGuideDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.face_recognzied_guide_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets only the inflated layout show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Together with full width and zero decor padding, the dialog sits flush against the
        // bottom edge.
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        initViews(view);
    }

    public void onClick(View v) {
        this.dismiss();
    }

    private void initViews(View view) {
        this.pager = view.findViewById(R.id.guide_page);
        this.knowButton = view.findViewById(R.id.face_guide_i_know);
        this.titleView = view.findViewById(R.id.face_guide_title);
        // The dot row is looked up on the dialog rather than on the inflated view, which works
        // because setContentView has already run.
        this.dotLayout = this.findViewById(R.id.layout_dot);
        this.knowButton.setOnClickListener(this);
        setupPages();
    }

    public void setupPages() {
        // The title starts on the first page's text to match the pager's initial position.
        this.titleView.setText(this.context.getResources().getString(R.string.face_guide_msg));
        this.pageViews = new ArrayList();

        for (int i = 0; i < this.guideImages.length; ++i) {
            LinearLayout layout = new LinearLayout(this.context);
            // -1 is MATCH_PARENT in both directions, so each background image fills its page.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            ImageView img = new ImageView(this.context);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setBackgroundResource(this.guideImages[i]);
            layout.addView(img, layoutParams);
            this.pageViews.add(layout);
        }

        this.indicators = new ImageView[this.pageViews.size()];
        // -2 is WRAP_CONTENT. The margins are raw pixels, 15 on the left and 8 on the top, and
        // they space the dots apart.
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(-2, -2);
        dotParams.setMargins(15, 8, 0, 0);

        for (int i = 0; i < this.pageViews.size(); ++i) {
            this.indicator = new ImageView(this.context);
            this.indicator.setLayoutParams(new LinearLayout.LayoutParams(5, 5));
            this.indicators[i] = this.indicator;
            // Dot 0 starts focused because the pager opens on page 0.
            if (i == 0) {
                this.indicators[i].setBackgroundResource(R.drawable.indicator_focused);
            } else {
                this.indicators[i].setBackgroundResource(R.drawable.indicator_unfocused);
            }

            this.dotLayout.addView(this.indicators[i], dotParams);
        }

        this.pager.setAdapter(new GuidePagerAdapter(this.pageViews));
        this.pager.setOnPageChangeListener(new FaceGuideDialog.GuidePageChangeListener());
    }

    public static FaceGuideDialog create(Context context) {
        return new FaceGuideDialog(context);
    }

    /**
     * Keeps the title and indicator dots in step with the visible page; only onPageSelected does
     * any work.
     */
    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int position) {
            if (position == 0) {
                FaceGuideDialog.this.titleView.setText("");
                FaceGuideDialog.this.titleView.setText(FaceGuideDialog.this.context.getResources().getString(R.string.face_guide_msg));
            } else if (position == 1) {
                FaceGuideDialog.this.titleView.setText("");
                FaceGuideDialog.this.titleView.setText(FaceGuideDialog.this.context.getResources().getString(R.string.face_guide_cloud));
            }

            // Each pass re-marks the selected dot as focused and unfocuses dot i when it differs.
            // For position 1 of two dots, dot 0 ends unfocused and dot 1 focused.
            for (int i = 0; i < FaceGuideDialog.this.indicators.length; i++) {
                FaceGuideDialog.this.indicators[position].setBackgroundResource(R.drawable.indicator_focused);
                if (position != i) {
                    FaceGuideDialog.this.indicators[i].setBackgroundResource(R.drawable.indicator_unfocused);
                }
            }

        }
    }
}
