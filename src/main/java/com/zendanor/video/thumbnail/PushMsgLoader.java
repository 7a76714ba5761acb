/*
 * Glide model loader mapping any PushMsg to a PushMsgFetcher, with the message itself as the cache
 * key, so its equals and hashCode decide cache hits.
 */
package com.zendanor.video.thumbnail;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.base.context.BaseApplication;

import java.io.InputStream;

public class PushMsgLoader implements ModelLoader<PushMsg, InputStream> {

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(PushMsg pushMsg, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(pushMsg),
                new PushMsgFetcher(BaseApplication.appContext, pushMsg));
    }

    @Override
    public boolean handles(PushMsg pushMsg) {
        return true;
    }
}
