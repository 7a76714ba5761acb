/*
 * Builds one square ImageView per media item in a wrapping flexbox, loads each thumbnail with
 * Glide, and routes taps and long presses to three optional listeners. The medias list and the
 * child views share indexes, and setEditMode relies on that to pick each thumbnail's alpha.
 * Selection state lives on the Media objects themselves. A tap in edit mode flips that state and
 * dims or undims the thumbnail.
 */
package com.velravik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A card of one day's local pictures and recordings, four thumbnails a row. A tap opens a thumbnail's media, or in
 * edit mode selects or unselects it; a long press asks for edit mode.
 */
public class FlexMediaCard extends FlexboxLayout {

    public interface OnItemClickListener {
        void onItemClick(Media media);
    }

    public interface OnItemLongClickListener {
        void onLongClick();
    }

    public interface OnItemSelectChangedListener {
        void onSelect(Media media);
    }

    private static final int COLUMNS = 4;

    /**
     * Kept in the same order as the child views, so child i shows medias.get(i).
     */
    private final List<Media> medias = new ArrayList<>();
    private boolean editMode;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnItemSelectChangedListener itemSelectChangedListener;

    public FlexMediaCard(Context context) {
        this(context, null);
    }

    public FlexMediaCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setOnItemSelectChangedListener(OnItemSelectChangedListener listener) {
        this.itemSelectChangedListener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (int i = 0; i < getChildCount(); i++) {
            // Thumbnails are fully opaque outside edit mode or when their item is selected;
            // unselected items are dimmed to 0.6 while editing.
            getChildAt(i).setAlpha(!editMode || medias.get(i).isSelected() ? 1f : 0.6f);
        }
    }

    public void setMedias(List<Media> list) {
        medias.clear();
        medias.addAll(list);
        removeAllViews();
        // Each thumbnail is a quarter of the screen width, e.g. a 1080 px wide screen gives 270 px
        // squares.
        int side = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (final Media media : medias) {
            final ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // One dp of padding, truncated to whole pixels: density 2.75 gives 2 px.
            int padding = (int) getResources().getDisplayMetrics().density;
            thumb.setPadding(padding, padding, padding, padding);
            addView(thumb, new LayoutParams(side, side));
            // A local Uri is preferred; the url is loaded only when the Uri is null.
            Glide.with(this).load(media.getUri() != null ? media.getUri() : media.getUrl()).into(thumb);
            thumb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        media.setSelected(!media.isSelected());
                        thumb.setAlpha(media.isSelected() ? 1f : 0.6f);
                        if (itemSelectChangedListener != null) {
                            itemSelectChangedListener.onSelect(media);
                        }
                    } else if (itemClickListener != null) {
                        itemClickListener.onItemClick(media);
                    }
                }
            });
            thumb.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener == null) {
                        // Not consuming the long press lets the normal click still fire when the
                        // finger lifts.
                        return false;
                    }
                    itemLongClickListener.onLongClick();
                    return true;
                }
            });
        }
        // Reapplies the current mode so the new thumbnails get the right alpha.
        setEditMode(editMode);
    }
}
