package com.daimajia.swipe.implments;

import android.view.View;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 记录 adapter 中 SwipeLayout 的打开状态，并在单选或多选模式下协调各项的打开与关闭
 */

public abstract class SwipeItemMangerImpl implements com.daimajia.swipe.interfaces.SwipeItemMangerInterface {

    /**
     * Sentinel for "no item open" in single mode. getOpenItems() returns it as the one element
     * when nothing is open.
     */
    public final int INVALID_POSITION = -1;

    protected BaseAdapter mBaseAdapter;
    protected RecyclerView.Adapter mRecyclerAdapter;

    /**
     * 记录选择模式
     */
    private com.daimajia.swipe.util.Attributes.Mode mode = com.daimajia.swipe.util.Attributes.Mode.Single;

    /**
     * 记录只有单选模式时才会用到的 上个打开项目的 position
     */
    protected int mOpenPosition = INVALID_POSITION;

    /**
     * 记录只有多选模式下才用到的 被打开的项目的 position 集合
     */
    protected Set<Integer> mOpenPositions = new HashSet<>();

    /**
     * 记录绑定过的 SwipeLayout 的集合，不论是单选或多选模式下都用，用于控制和修改 SwipeLayout
     */
    protected Set<SwipeLayout> mShownLayouts = new HashSet<>();

    /**
     * 将 adapter 的 SwipeLayouts 全部关闭到初始化状态
     */
    @Override
    public void closeAllItems() {
        // Only the record for the current mode is cleared; the other mode's record is left as it
        // was.
        if (mode == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            mOpenPositions.clear();
        } else {
            mOpenPosition = INVALID_POSITION;
        }
        // Every layout bound since the last mode change is reached, including ones now showing
        // other positions.
        for (SwipeLayout layout : mShownLayouts)
            layout.close();
    }


    /**
     * 关闭 adapter 指定的 SwipeLayout
     *
     * @param position position to close
     */
    @Override
    public void closeItem(int position) {
        // In single mode, closing a position other than the open one leaves the record unchanged.
        if (mode == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            mOpenPositions.remove(position);
        } else {
            if (mOpenPosition == position)
                mOpenPosition = INVALID_POSITION;
        }
        // Exactly one of mBaseAdapter and mRecyclerAdapter is set, by whichever constructor ran.
        // Notifying makes rows rebind against the updated record.
        if (mBaseAdapter != null)
            mBaseAdapter.notifyDataSetChanged();
        else if (mRecyclerAdapter != null) {
            mRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取 SwipeLayout 的 containerId ，即最上层的 View，由 adapter 提供
     *
     * @param position item position
     * @return swipe layout resource id, should return like R.id.xxx
     */
    public int getSwipeLayoutId(int position) {
        // The constructors only check for SwipeItemMangerInterface, so the adapter must also
        // implement SwipeAdapterInterface or this cast throws ClassCastException.
        if (mBaseAdapter != null) {
            return ((com.daimajia.swipe.interfaces.SwipeAdapterInterface) mBaseAdapter).getSwipeLayoutResourceId(position);
        } else if (mRecyclerAdapter != null) {
            return ((com.daimajia.swipe.interfaces.SwipeAdapterInterface) mRecyclerAdapter).getSwipeLayoutResourceId(position);
        }
        return -1;
    }

    /**
     * 设置选择模式，单选或多选。
     * 当设置模式时，所有记录的 position 和 SwipeLayout 都会被移除
     *
     * @param mode the mode to set
     */
    @Override
    public void setMode(com.daimajia.swipe.util.Attributes.Mode mode) {
        // Clearing mShownLayouts means layouts bound under the old mode are not closed by
        // closeAllItems() or closeAllExcept(SwipeLayout) until they are bound again.
        this.mode = mode;
        mOpenPositions.clear();
        mShownLayouts.clear();
        mOpenPosition = INVALID_POSITION;
    }

    /**
     * adapter 控制 SwipeLayout 打开的方法
     *
     * @param position position of current item
     */
    @Override
    public void openItem(int position) {
        if (mode == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            if (!mOpenPositions.contains(position))
                mOpenPositions.add(position);
        } else {
            // The previously open layout is not closed here; the notify below lets rebinding apply
            // the new record.
            mOpenPosition = position;
        }
        if (mBaseAdapter != null)
            mBaseAdapter.notifyDataSetChanged();
        else if (mRecyclerAdapter != null) {
            mRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取当前 SwipeLayout 模式
     *
     * @return Single is default
     */
    @Override
    public com.daimajia.swipe.util.Attributes.Mode getMode() {
        return mode;
    }

    /**
     * 返回已经打开的 position 集合
     *
     * @return a list of open item's position in adapter
     */
    @Override
    public List<Integer> getOpenItems() {
        // Multiple mode returns a copy in HashSet order, not sorted.
        if (mode == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            return new ArrayList<Integer>(mOpenPositions);
        } else {
            // Single mode returns a fixed-size one-element list, [-1] when nothing is open, so it
            // is never empty.
            return Arrays.asList(mOpenPosition);
        }

    }

    /**
     * 判断 position 的 SwipeLayout 是否被打开
     *
     * @param position item position
     * @return true if item is open, otherwise is false
     */
    @Override
    public boolean isOpen(int position) {
        if (mode == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            return mOpenPositions.contains(position);
        } else {
            // With nothing open, isOpen(-1) returns true here because mOpenPosition holds the sentinel.
            return mOpenPosition == position;
        }
    }

    /**
     * 将除了 skip 以外的所有记录的 SwipeLayout 都关闭
     *
     * @param skip skip to close
     */
    @Override
    public void closeAllExcept(SwipeLayout skip) {
        // Compares by identity. A null skip closes every recorded layout.
        for (SwipeLayout layout : mShownLayouts) {
            if (layout != skip)
                layout.close();
        }
    }


    /**
     * The adapter must implement SwipeItemMangerInterface, and SwipeAdapterInterface too for
     * getSwipeLayoutId(int).
     */
    public SwipeItemMangerImpl(BaseAdapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }
        if (!(adapter instanceof com.daimajia.swipe.interfaces.SwipeItemMangerInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.mBaseAdapter = adapter;
    }

    public SwipeItemMangerImpl(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }
        if (!(adapter instanceof com.daimajia.swipe.interfaces.SwipeItemMangerInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.mRecyclerAdapter = adapter;
    }

    /**
     * Binding hooks: SwipeItemAdapterMangerImpl fills in initialize and updateConvertView for
     * ListView/GridView, and SwipeItemRecyclerMangerImpl fills in bindView for RecyclerView.
     */
    public abstract void bindView(View convertView, int position);

    public abstract void initialize(View convertView, int position);

    public abstract void updateConvertView(View convertView, int position);

    /**
     * 返回 adapter 记录的所有的 SwipeLayout
     *
     * @return all swipe layout in this adapter
     */
    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(mShownLayouts);
    }

    /**
     * 将 layout 从 adapter 中移除
     *
     * @param layout remove from adapter
     */
    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        // Only stops tracking the layout; any recorded open position stays.
        mShownLayouts.remove(layout);
    }


    /**
     * 关联给 SwipeLayout 的标签，保存 position 和两个监听器
     */
    class ValueBox {
        /**
         * Kept as a view tag so a reused view can have its listeners' positions updated instead of
         * gaining new listeners.
         */
        int position;
        SwipeMemory swipeMemory;
        OnLayoutListener onLayoutListener;

        ValueBox(int position, SwipeMemory swipeListener, OnLayoutListener bindListener) {
            this.swipeMemory = swipeListener;
            this.onLayoutListener = bindListener;
            this.position = position;
        }
    }


    /**
     * 按 position 记录打开和关闭的滑动监听器
     */
    class SwipeMemory extends com.daimajia.swipe.SimpleSwipeListener {
        /**
         * The position reported to the record; changed through setPosition(int) when the view is reused.
         */
        private int position;

        SwipeMemory(int position) {
            this.position = position;
        }

        void setPosition(int position) {
            this.position = position;
        }


        @Override
        public void onOpen(SwipeLayout layout) {
            if (SwipeItemMangerImpl.this.mode == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
                SwipeItemMangerImpl.this.mOpenPositions.add(position);
            } else {
                // In single mode the other layouts are closed before this position becomes the one
                // open item.
                SwipeItemMangerImpl.this.closeAllExcept(layout);
                SwipeItemMangerImpl.this.mOpenPosition = position;
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (SwipeItemMangerImpl.this.mode == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
                SwipeItemMangerImpl.this.mOpenPositions.remove(position);
            } else {
                // Clears the single-mode record even if another position was recorded.
                SwipeItemMangerImpl.this.mOpenPosition = INVALID_POSITION;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (SwipeItemMangerImpl.this.mode == com.daimajia.swipe.util.Attributes.Mode.Single) {
                // Closes the others whenever this callback fires in single mode, so at most one
                // stays open.
                SwipeItemMangerImpl.this.closeAllExcept(layout);
            }
        }
    }

    /**
     * 布局时按记录的打开状态恢复 SwipeLayout
     */
    class OnLayoutListener implements SwipeLayout.OnLayout {
        private int position;

        OnLayoutListener(int position) {
            this.position = position;
        }

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout layout) {

            // Restores the recorded state for the position this view now shows, so a reused view
            // does not keep the previous item's state.
            if (SwipeItemMangerImpl.this.isOpen(position)) {
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }
        }
    }

}
