/*
 * An empty interface that declares nothing for its implementers.
 */
package com.zendanor.video.base.mvp;

public interface BasePresenter {
}
