package com.zendanor.video.mvp.base;

public interface BaseView {
}
