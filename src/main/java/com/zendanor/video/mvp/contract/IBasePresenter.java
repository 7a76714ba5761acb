/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.zendanor.video.mvp.contract;

public interface IBasePresenter {
}
