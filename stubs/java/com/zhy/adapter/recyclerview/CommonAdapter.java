package com.zhy.adapter.recyclerview;

// Stand-in for the RecyclerView helper library's CommonAdapter (com.zhy:base-rvadapter), which no
// served registry provides. Written from this project's callers: every item is inflated from one
// layout, and subclasses fill it in convert(holder, item, position).

import android.content.Context;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.mLayoutId = layoutId;
    }

    /** Replaces the data list; callers follow it with a notify call. */
    public void setmDatas(List<T> datas) {
        this.mDatas = datas;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    protected ViewHolder createHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    protected void bind(ViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }
}
