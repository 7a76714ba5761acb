package com.zendanor.video.settings.repeat.options;

/**
 * 选项加载器
 */
public interface OptionsLoader {
    /**
     * 加载选项列表
     */
    void load();
}
