/*
 * A card showing an icon, a title and a description, inflated from a layout. The four-argument
 * constructor fills the three views from a drawable resource, a string resource and any
 * CharSequence, so the description may be styled text. The other constructors leave whatever
 * content the layout defines.
 */
package com.garviza.video.plugin.setting.dvkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.garviza.video.plugin.R;

public class DvKitImageView extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView descView;

    public DvKitImageView(Context context, @DrawableRes int layerResId, @StringRes int titleStringRes, CharSequence desc) {
        // Delegating first inflates the layout and looks up the views, so they exist before they
        // are filled below.
        this(context, null);
        iconView.setImageResource(layerResId);
        titleView.setText(titleStringRes);
        descView.setText(desc);
    }

    public DvKitImageView(Context context) {
        this(context, null);
    }

    public DvKitImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children are added directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.setting_widget_dvkit_image, this , true);
        iconView = findViewById(R.id.dvkit_image_view);
        titleView = findViewById(R.id.dvkit_text_title);
        descView = findViewById(R.id.dvkit_text_desc);
    }
}
