/*
 * An empty interface that declares nothing for its implementers.
 */
package com.zendanor.video.base.contract;

public interface BaseContract {
}
