/*
 * Handles each MsgSecurityToken: it records the token's offset on the helper, then runs the
 * token's sign entries through SuccessFilter and SignedClipMapper and hands the resulting clips to
 * a ClipSubscriber, which queues them and counts down the latch held here.
 */
package com.velravik.sdk.cloud.download;

import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;

import rx.Observable;

import java.util.concurrent.CountDownLatch;

class TokenSubscriber implements rx.functions.Action1<MsgSecurityToken> {
    final CloudRecordDownloadHelper owner;
    final CountDownLatch latch;
    TokenSubscriber(CloudRecordDownloadHelper owner, CountDownLatch latch){
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public void call(MsgSecurityToken token) {
        owner.offset = token.getOffset();
        // No scheduler is set, so the inner stream runs synchronously and the clips are queued on
        // the thread that delivered the token.
        Observable.from(token.getSign_info())
                .filter(new SuccessFilter(this))
                .flatMap(new SignedClipMapper(this,token))
                .subscribe(new ClipSubscriber(this));
    }
}
