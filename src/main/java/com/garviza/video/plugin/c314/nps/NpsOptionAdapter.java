/*
 * Binds each NpsOption of a survey question into a RecyclerView row. The label is the option name
 * with its remark appended. The check image takes the single- or multi-choice selector according
 * to the activity's singleChoice flag, and its enabled state mirrors the option's check flag. Each
 * bind attaches an OptionClickListener holding the option and its position, and tap handling
 * happens there.
 */
package com.garviza.video.plugin.c314.nps;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.nps.beans.NpsOption;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class NpsOptionAdapter extends CommonAdapter<NpsOption> {
    final NpsQAActivity activity;

    NpsOptionAdapter(NpsQAActivity npsQAActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = npsQAActivity;
    }

    @Override // com.zhy.adapter.recyclerview.CommonAdapter
    protected void convert(ViewHolder viewHolder, NpsOption npsOption, int i) {
        String name = npsOption.getName();
        if (!TextUtils.isEmpty(npsOption.getRemark())) {
            name = name + npsOption.getRemark();
        }
        viewHolder.setText(R.id.item_tv_name, name);
        // The first row hides its top divider so the list does not open with a line.
        if (i == 0) {
            viewHolder.setVisible(R.id.top_line, false);
        } else {
            viewHolder.setVisible(R.id.top_line, true);
        }
        ImageView imageView = (ImageView) viewHolder.getView(R.id.item_img);
        if (this.activity.singleChoice) {
            imageView.setBackgroundResource(R.drawable.cb_option_selector);
        } else {
            imageView.setBackgroundResource(R.drawable.cb_multioption_selector);
        }
        // The checked look is carried by the image's enabled state, not by its selected state.
        if (npsOption.isCheck()) {
            imageView.setEnabled(true);
        } else {
            imageView.setEnabled(false);
        }
        // A new listener is set on every bind, so it carries the option and position this row
        // shows now and not those of a recycled row.
        viewHolder.getConvertView().setOnClickListener(new OptionClickListener(this, npsOption, i));
    }
}
