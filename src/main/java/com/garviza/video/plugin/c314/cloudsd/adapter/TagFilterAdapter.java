/*
 * Shows message-filter tags as a RecyclerView list with one selected tag. create builds the tags
 * from parallel title and icon arrays, full or compact, and selects the first one.
 * onBindViewHolder draws each row and attaches the shared TagClickListener, which moves
 * selectedItem and calls back through TagSelectListener. getSelectedMsgType and
 * findRecognizedFaceIndex read that same selection and list.
 */
package com.garviza.video.plugin.c314.cloudsd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.cloudsd.model.AlertMsgTag;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

import java.util.ArrayList;
import java.util.List;

public class TagFilterAdapter extends RecyclerView.Adapter<TagFilterAdapter.TagViewHolder> {
    /**
     * Read by TagClickListener on every tap; set it through setItemClickListener before rows are
     * shown.
     */
    TagSelectListener listener;

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
        }

        public void clickItem() {
            this.itemView.performClick();
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    List<AlertMsgTag> tags = new ArrayList<>();

    /**
     * With no selection the filter covers every type, so PushMsgType.ALL is returned; otherwise
     * the type comes from the selected tag.
     */
    public PushMsgType getSelectedMsgType() {
        if (null == selectedItem) {
            return PushMsgType.ALL;
        }

        return selectedItem.getMsgType();
    }

    /**
     * Returns the first tag whose title is R.string.recognized_face, or 0 when none matches; the
     * compact list has no such title, so it yields 0, which in a list from create is the all tag.
     */
    public int findRecognizedFaceIndex() {
        int index = 0;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).stringRes == R.string.recognized_face) {
                index = i;
                break;
            }
        }
        return index;

    }

    /**
     * Compared by reference in onBindViewHolder, so it must be the same instance that sits in tags
     * for its row to show as selected.
     */
    AlertMsgTag selectedItem;

    private final Context context;

    public TagFilterAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TagViewHolder viewHolder = new TagViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.li_alert_msg_tag, parent, false));
        return viewHolder;
    }

    /**
     * In create, titles[i] pairs with icons[i - 1] because the first title has no icon; 9 titles
     * match 8 icons, and 6 compact titles match 5 compact icons.
     */
    static int[] icons = {
            R.drawable.ic_huamianbianhua24x24,
            R.drawable.ic_yourenyidong24x24,
            R.drawable.ic_yingerkunao24x24,
            R.drawable.ic_dianhua24x24,
            R.drawable.ic_shengyin24x24,
            R.drawable.ic_biaojirenliuan24x24,
            R.drawable.ic_moshengrenlian24x24,
            R.drawable.icon_hlink
    };
    static int[] titles = {
            R.string.message_filtrate_tag_all,
            R.string.physics_move_switch,
            R.string.human_move_switch,
            R.string.babycry,
            R.string.warn_message_call,
            R.string.sound_detect,
            R.string.recognized_face,
            R.string.stranger_face,
            R.string.hlink_record

    };
    static int[] compactTitles = {
            R.string.message_filtrate_tag_all,
            R.string.physics_move_switch,
            R.string.human_move_switch,
            R.string.babycry,
            R.string.warn_message_call,
            R.string.sound_detect
    };
    static int[] compactIcons = {
            R.drawable.ic_huamianbianhua24x24,
            R.drawable.ic_yourenyidong24x24,
            R.drawable.ic_yingerkunao24x24,
            R.drawable.ic_dianhua24x24,
            R.drawable.ic_shengyin24x24,

    };


    public static TagFilterAdapter create(Context context, boolean compat) {
        TagFilterAdapter adapter = new TagFilterAdapter(context);
        List<AlertMsgTag> tags = new ArrayList<>(8);
        int ts[] = titles;
        int is[] = icons;
        if (compat) {
            ts = compactTitles;
            is = compactIcons;
        }
        // For example i = 2 pairs R.string.human_move_switch with icons[1]; i = 0 builds the all
        // tag with second argument 0 and keeps that same object as the selection.
        for (int i = 0; i < ts.length; i++) {
            if (i == 0) {
                AlertMsgTag select = new AlertMsgTag(ts[i], 0);
                adapter.setSelectedItem(select);
                tags.add(select);
            } else {
                tags.add(new AlertMsgTag(ts[i], is[i - 1]));
            }
        }
        adapter.setTags(tags);
        return adapter;
    }

    private void setSelectedItem(AlertMsgTag selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Copies the given items into the adapter's own list; selectedItem is left unchanged.
     */
    public void setTags(List<AlertMsgTag> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    /**
     * One listener serves every row because it reads the tapped tag from the view's tag, which
     * onBindViewHolder sets on each bind.
     */
    View.OnClickListener itemClickHandler = new TagClickListener(this);

    public void setItemClickListener(TagSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        AlertMsgTag tag = tags.get(position);
        holder.itemView.setTag(tag);
        holder.itemView.setOnClickListener(itemClickHandler);
        holder.nameView.setText(tag.stringRes);
        // A zero drawable means no icon: the view is hidden and its drawable cleared so a recycled
        // row does not keep an earlier tag's icon.
        if (tag.drawableRes != 0) {
            holder.iconView.setImageResource(tag.drawableRes);
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
            holder.iconView.setImageDrawable(null);
        }
        holder.itemView.setSelected(tag == selectedItem);
    }

    public interface TagSelectListener {
        void onTagSelected(int index, AlertMsgTag tag);
    }
}
