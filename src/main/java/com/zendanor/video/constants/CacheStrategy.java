/*
 * Enumeration of five cache strategy constants, carrying no fields or behaviour.
 */
package com.zendanor.video.constants;

/**
 * 缓存策略
 */
public enum  CacheStrategy {
    CACHE_ONLY,

    SERVER_ONLY,

    CACHE_FIRST,

    SERVER_FIRST,

    DEFAULT;
}
