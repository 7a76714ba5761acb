/*
 * Empty interface; it has the same simple name as mvp.base.BasePresenter.
 */
package com.zendanor.video.mvp.presenter;

public interface BasePresenter {
}
