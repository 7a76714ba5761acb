/*
 * Binds a list of tag rows for the fragment. Row 0 shows only a label, and each later row shows an
 * icon and a label. The row equal to the fragment's selectedTagPosition is drawn selected, and
 * every row gets a click listener built with this adapter and its position.
 */
package com.garviza.video.plugin.message;

import android.content.Context;

import com.garviza.video.plugin.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class IconTextAdapter extends CommonAdapter {

    final int[] icons;

    final String[] labels;

    final MessageNotifyFragment fragment;

    IconTextAdapter(MessageNotifyFragment messageNotifyFragment, Context context, int layoutId, List list, int[] icons, String[] labels) {
        super(context, layoutId, list);
        this.fragment = messageNotifyFragment;
        this.icons = icons;
        this.labels = labels;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Object item, int position) {
        if (position != 0) {
            viewHolder.setVisible(R.id.img, true);
            // Icons are offset by one from labels: position 2 shows icons[1] with labels[2], so
            // labels needs one more entry than icons.
            viewHolder.setImageDrawable(R.id.img, this.fragment.getResources().getDrawable(this.icons[position - 1]));
        } else {
            viewHolder.setVisible(R.id.img, false);
        }
        viewHolder.setText(R.id.text, this.labels[position]);
        // Both branches set the state, because a reused row view would otherwise keep the
        // selection of its previous row.
        if (this.fragment.selectedTagPosition == position) {
            viewHolder.getView(R.id.root_view).setSelected(true);
        } else {
            viewHolder.getView(R.id.root_view).setSelected(false);
        }
        viewHolder.getConvertView().setOnClickListener(new SelectItemClickListener(this, position));
    }
}
