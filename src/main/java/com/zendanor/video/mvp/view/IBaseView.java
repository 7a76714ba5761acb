/*
 * Empty interface; it has the same simple name as mvp.contract.IBaseView.
 */
package com.zendanor.video.mvp.view;

public interface IBaseView {
}
