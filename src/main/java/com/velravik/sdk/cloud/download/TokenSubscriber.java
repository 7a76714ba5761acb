package com.velravik.sdk.cloud.download;

import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;

import g.na;

import java.util.concurrent.CountDownLatch;

class TokenSubscriber implements g.d.b_2<MsgSecurityToken> {
    final CloudRecordDownloadHelper owner;
    final CountDownLatch latch;
    TokenSubscriber(CloudRecordDownloadHelper paramCloudRecordDownloadHelper, CountDownLatch latch){
        this.owner = paramCloudRecordDownloadHelper;
        this.latch = latch;
    }

    @Override
    public void call(MsgSecurityToken token) {
        // The offset is stored before any clip is built, so it updates even when none pass the
        // filter.
        owner.offset = token.getOffset();
        // Each sign info with code 0 becomes one queued clip.
        na.from(token.getSign_info())
                .filter(new SuccessFilter(this))
                .flatMap(new SignedClipMapper(this,token))
                .subscribe(new ClipSubscriber(this));
    }
}
