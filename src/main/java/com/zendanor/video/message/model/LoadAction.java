/*
 * Enumerates the three ways a message load can be triggered.
 */
package com.zendanor.video.message.model;

/**
 * 直接第一次加载，下拉刷新操作，加载更多。
 */
public enum LoadAction {
    SET_DATA, PULL_TO_REFRESH, LOAD_MORE
}
