/*
 * Rx predicate returning true for any non-null CloudInfo and false for null.
 */
package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Func1;

final class CloudInfoNotNullCheck implements Func1<CloudInfo, Boolean> {
  @Override
  public Boolean call(CloudInfo cloudInfo) {
    return cloudInfo != null;
  }
}
