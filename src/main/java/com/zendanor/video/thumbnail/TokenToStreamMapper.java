/*
 * flatMap step of VideoThumbTask.run: each security-token result becomes the Single that
 * downloads, decrypts and decodes the thumbnail. createProducer also records that producer on the
 * task so its cancel() can reach it.
 */
package com.zendanor.video.thumbnail;

import com.velravik.sdk.platform.result.cloud.GetMsgSecurityTokensResult;

import rx.Single;
import rx.functions.Func1;

import java.io.InputStream;

class TokenToStreamMapper implements Func1<GetMsgSecurityTokensResult, Single<InputStream>> {
    final VideoThumbTask task;

    TokenToStreamMapper(VideoThumbTask task) {
        this.task = task;
    }

    @Override
    public Single<InputStream> call(GetMsgSecurityTokensResult result) {
        return task.createProducer(result);
    }
}
