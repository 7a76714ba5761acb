package com.zendanor.video.cloud;

import com.zendanor.video.cloud.model.CloudInfo;

import g.d.A;

final class CloudInfoNotNullCheck implements A<CloudInfo, Boolean> {
  @Override
  public Boolean call(CloudInfo cloudInfo) {
    // Same null check as CloudInfoNotNull, returned as a boxed Boolean.
    return cloudInfo != null;
  }
}
