package com.daimajia.swipe.b;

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

public abstract class b_2 implements com.daimajia.swipe.c.b_2 {

    /**
     * Sentinel for "no item open" in single mode. k() returns it as the one element when nothing
     * is open.
     */
    public final int b = -1;

    protected BaseAdapter f;
    protected RecyclerView.Adapter g;

    /**
     * 记录选择模式
     */
    private com.daimajia.swipe.util.Attributes.Mode a = com.daimajia.swipe.util.Attributes.Mode.Single;

    /**
     * 记录只有单选模式时才会用到的 上个打开项目的 position
     */
    protected int c = b;

    /**
     * 记录只有多选模式下才用到的 被打开的项目的 position 集合
     */
    protected Set<Integer> d = new HashSet<>();

    /**
     * 记录绑定过的 SwipeLayout 的集合，不论是单选或多选模式下都用，用于控制和修改 SwipeLayout
     */
    protected Set<SwipeLayout> e = new HashSet<>();

    /**
     * 将 adapter 的 SwipeLayouts 全部关闭到初始化状态
     */
    @Override
    public void d() {
        // Only the record for the current mode is cleared; the other mode's record is left as it
        // was.
        if (a == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            d.clear();
        } else {
            c = b;
        }
        // Every layout bound since the last mode change is reached, including ones now showing
        // other positions.
        for (SwipeLayout layout : e)
            layout.a();
    }


    /**
     * 关闭 adapter 指定的 SwipeLayout
     *
     * @param position position to close
     */
    @Override
    public void c(int position) {
        // In single mode, closing a position other than the open one leaves the record unchanged.
        if (a == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            d.remove(position);
        } else {
            if (c == position)
                c = b;
        }
        // Exactly one of f and g is set, by whichever constructor ran. Notifying makes rows rebind
        // against the updated record.
        if (f != null)
            f.notifyDataSetChanged();
        else if (g != null) {
            g.notifyDataSetChanged();
        }
    }

    /**
     * 获取 SwipeLayout 的 containerId ，即最上层的 View，由 adapter 提供
     *
     * @param position item position
     * @return swipe layout resource id, should return like R.id.xxx
     */
    public int a(int position) {
        // The constructors only check for c.b_2, so the adapter must also implement c.a_2 or this
        // cast throws ClassCastException.
        if (f != null) {
            return ((com.daimajia.swipe.c.a_2) f).e(position);
        } else if (g != null) {
            return ((com.daimajia.swipe.c.a_2) g).e(position);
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
    public void a(com.daimajia.swipe.util.Attributes.Mode mode) {
        // Clearing e means layouts bound under the old mode are not closed by d() or
        // b(SwipeLayout) until they are bound again.
        this.a = mode;
        d.clear();
        e.clear();
        c = b;
    }

    /**
     * adapter 控制 SwipeLayout 打开的方法
     *
     * @param position position of current item
     */
    @Override
    public void b(int position) {
        if (a == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            if (!d.contains(position))
                d.add(position);
        } else {
            // The previously open layout is not closed here; the notify below lets rebinding apply
            // the new record.
            c = position;
        }
        if (f != null)
            f.notifyDataSetChanged();
        else if (g != null) {
            g.notifyDataSetChanged();
        }
    }

    /**
     * 获取当前 SwipeLayout 模式
     *
     * @return Single is default
     */
    @Override
    public com.daimajia.swipe.util.Attributes.Mode i() {
        return a;
    }

    /**
     * 返回已经打开的 position 集合
     *
     * @return a list of open item's position in adapter
     */
    @Override
    public List<Integer> k() {
        // Multiple mode returns a copy in HashSet order, not sorted.
        if (a == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            return new ArrayList<Integer>(d);
        } else {
            // Single mode returns a fixed-size one-element list, [-1] when nothing is open, so it
            // is never empty.
            return Arrays.asList(c);
        }

    }

    /**
     * 判断 position 的 SwipeLayout 是否被打开
     *
     * @param position item position
     * @return true if item is open, otherwise is false
     */
    @Override
    public boolean d(int position) {
        if (a == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
            return d.contains(position);
        } else {
            // With nothing open, d(-1) returns true here because c holds the sentinel.
            return c == position;
        }
    }

    /**
     * 将除了 skip 以外的所有记录的 SwipeLayout 都关闭
     *
     * @param skip skip to close
     */
    @Override
    public void b(SwipeLayout skip) {
        // Compares by identity. A null skip closes every recorded layout.
        for (SwipeLayout layout : e) {
            if (layout != skip)
                layout.a();
        }
    }


    /**
     * The adapter must implement c.b_2, and c.a_2 too for a(int).
     */
    public b_2(BaseAdapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }
        if (!(adapter instanceof com.daimajia.swipe.c.b_2)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.f = adapter;
    }

    public b_2(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }
        if (!(adapter instanceof com.daimajia.swipe.c.b_2)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.g = adapter;
    }

    /**
     * Binding hooks: a_2 fills in b and c for ListView/GridView, and c_2 fills in a for
     * RecyclerView.
     */
    public abstract void a(View convertView, int position);

    public abstract void b(View convertView, int position);

    public abstract void c(View convertView, int position);

    /**
     * 返回 adapter 记录的所有的 SwipeLayout
     *
     * @return all swipe layout in this adapter
     */
    @Override
    public List<SwipeLayout> c() {
        return new ArrayList<>(e);
    }

    /**
     * 将 layout 从 adapter 中移除
     *
     * @param layout remove from adapter
     */
    @Override
    public void a(SwipeLayout layout) {
        // Only stops tracking the layout; any recorded open position stays.
        e.remove(layout);
    }


    /**
     * 关联给 SwipeLayout 的标签，保存 position 和两个监听器
     */
    class c_2 {
        /**
         * Kept as a view tag so a reused view can have its listeners' positions updated instead of
         * gaining new listeners.
         */
        int c;
        b_3 b;
        a_2 a;

        c_2(int position, b_3 swipeListener, a_2 bindListener) {
            this.b = swipeListener;
            this.a = bindListener;
            this.c = position;
        }
    }


    /**
     * 按 position 记录打开和关闭的滑动监听器
     */
    class b_3 extends com.daimajia.swipe.b_2 {
        /**
         * The position reported to the record; changed through a(int) when the view is reused.
         */
        private int a;

        b_3(int position) {
            this.a = position;
        }

        void a(int position) {
            this.a = position;
        }


        @Override
        public void b(SwipeLayout layout) {
            if (b_2.this.a == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
                b_2.this.d.add(a);
            } else {
                // In single mode the other layouts are closed before this position becomes the one
                // open item.
                b_2.this.b(layout);
                b_2.this.c = a;
            }
        }

        @Override
        public void c(SwipeLayout layout) {
            if (b_2.this.a == com.daimajia.swipe.util.Attributes.Mode.Multiple) {
                b_2.this.d.remove(a);
            } else {
                // Clears the single-mode record even if another position was recorded.
                b_2.this.c = b;
            }
        }

        @Override
        public void d(SwipeLayout layout) {
            if (b_2.this.a == com.daimajia.swipe.util.Attributes.Mode.Single) {
                // Closes the others whenever this callback fires in single mode, so at most one
                // stays open.
                b_2.this.b(layout);
            }
        }
    }

    /**
     * 布局时按记录的打开状态恢复 SwipeLayout
     */
    class a_2 implements SwipeLayout.c_2 {
        private int a;

        a_2(int position) {
            this.a = position;
        }

        void a(int position) {
            this.a = position;
        }

        @Override
        public void a(SwipeLayout layout) {

            // Restores the recorded state for the position this view now shows, so a reused view
            // does not keep the previous item's state.
            if (b_2.this.d(a)) {
                layout.b(false, false);
            } else {
                layout.a(false, false);
            }
        }
    }

}
