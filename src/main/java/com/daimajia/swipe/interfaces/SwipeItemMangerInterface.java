package com.daimajia.swipe.interfaces;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * Implemented by SwipeItemMangerImpl. Its constructors reject an adapter that does not implement
 * this. In single mode getOpenItems() always returns one element, -1 when none is open.
 */
public interface SwipeItemMangerInterface {

    /**
     * 将 adapter 的 SwipeLayouts 全部关闭到初始化状态
     */
    void closeAllItems();

    /**
     * set the mode of adapter, can be 'Single' or 'Multiple'.
     * <p>There are two choice mode, below:
     * <ul>
     * <li>Single: 单个 SwipeLayout 模式.</li>
     * <li>Multiple: 多个 SwipeLayout 模式 </li>
     * </ul>
     *
     * @param mode the mode to set
     */
    void setMode(com.daimajia.swipe.util.Attributes.Mode mode);

    /**
     * adapter 控制 SwipeLayout 打开的方法
     *
     * @param position position of current item
     */
    void openItem(int position);

    /**
     * 关闭 adapter 指定的 SwipeLayout
     *
     * @param position position to close
     */
    void closeItem(int position);

    /**
     * close all items except the skip item
     *
     * @param skip skip to close
     */
    void closeAllExcept(SwipeLayout skip);

    /**
     * 返回当前选择模式，单选或多选
     *
     * @return Single is default
     */
    com.daimajia.swipe.util.Attributes.Mode getMode();

    /**
     * 返回已打开的 SwipeLayout 的位置集合
     *
     * @return a list of open item's position in adapter
     */
    List<Integer> getOpenItems();

    /**
     * 返回 adapter 记录的所有的 SwipeLayout
     *
     * @return all swipe layout in this adapter
     */
    List<SwipeLayout> getOpenLayouts();

    /**
     * 将 layout 从 adapter 中移除
     *
     * @param layout remove from adapter
     */
    void removeShownLayouts(SwipeLayout layout);

    /**
     * 判断 position 的 SwipeLayout 是否被打开
     *
     * @param position item position
     * @return true if item is open, otherwise is false
     */
    boolean isOpen(int position);

}
