package com.zendanor.video.base.view;

public interface BaseView {
}
