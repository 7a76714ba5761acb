/*
 * Shows a vertical list of text options in a popup and reports taps by item id. The constructor
 * inflates the list container, fills one row per Option and sizes the window to fit the rows.
 * updateItems later rebuilds the rows in place and resizes the window, optionally using the
 * shorter compact row layout. Each row carries its option id as its view tag, and onClick reads
 * that tag back and passes it to the registered listener.
 */
package com.garviza.video.plugin.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionPopupWindow extends PopupWindow implements View.OnClickListener {
    private List<Option> items;

    private ItemClickListener listener;
    /**
     * Starts false, so the constructor always builds full-height rows; only updateItems can switch
     * it.
     */
    private boolean compact;

    public OptionPopupWindow(Context context, @NonNull List<Option> items) {
        super(context);
        this.items = items;
//        这里用LayoutInflater把.xml布局解析成View，然后再调用setContentView方法设为弹窗内容
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_list, null);
        ViewGroup parent = (ViewGroup) view;
        fillItems(parent, context);
        setContentView(view);

        setWidth(DensityUtil.dpToPx(128));
        // The height is 48dp per row plus 11dp, so three items give 155dp converted to pixels.
        setHeight(DensityUtil.dpToPx(48) * items.size() + DensityUtil.dpToPx(11));
        //下面这2属性,表示点击popWindow外部关闭窗口setBackgroundDrawable，PopWindow要能够响应外部的点击事件的话，一定要给PopWindow设置一个不为空的背景，
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
        setOutsideTouchable(true);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static List<Option> buildItems(@NonNull int[] resId, @NonNull String[] text) {
        List<Option> options = new ArrayList<>();
        // The arrays pair up by index, so unequal lengths are rejected rather than truncated.
        if (resId.length != text.length) {
            throw new IllegalArgumentException("arrays length not equal");
        } else {
            for (int i = 0; i < resId.length; i++) {
                options.add(new Option(resId[i], text[i]));
            }
        }
        return options;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Option id set in fillItems, not the row position, and that id is what the
        // listener receives.
        int i = (int) v.getTag();
        if (listener != null) {
            listener.onItemClick(this, i);
        }
    }

    private void fillItems(ViewGroup parent, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Existing rows are cleared first, so a refill replaces the list instead of appending to
        // it.
        parent.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View view = inflater.inflate(R.layout.popup_window_list_item, null);
            if (compact) {
                view = inflater.inflate(R.layout.popup_window_list_item40, null);
            }
            // The first row hides its quality_line view; later rows keep it.
            if (i == 0) {
                view.findViewById(R.id.quality_line).setVisibility(View.GONE);
            }
            view.setTag(items.get(i).id);

            final TextView textView = (TextView) view.findViewById(R.id.textView);
            textView.setText(items.get(i).text);
            view.setOnClickListener(this);
            parent.addView(view);
        }

    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(boolean compact, List<Option> items) {
        this.items = items;
        this.compact = compact;
        final View contentView = this.getContentView();
        fillItems((ViewGroup) contentView, contentView.getContext());
        if (compact) {
            // Compact rows are 40dp each, so two compact items give 91dp before conversion.
            setHeight(DensityUtil.dpToPx(40) * items.size() + DensityUtil.dpToPx(11));
        } else {
            setHeight(DensityUtil.dpToPx(48) * items.size() + DensityUtil.dpToPx(11));
        }
        contentView.invalidate();
        // update applies the new height to a popup that is already showing.
        this.update();
    }

    public interface ItemClickListener {
        void onItemClick(PopupWindow view, int option);
    }

    public static class Option {
        int id;
        String text;

        public Option(int id, String text) {
            this.id = id;
            this.text = text;
        }
    }
}
