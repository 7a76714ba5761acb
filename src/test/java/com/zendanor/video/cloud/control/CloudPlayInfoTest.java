package com.zendanor.video.cloud.control;

import static org.junit.Assert.assertEquals;

import com.zendanor.video.callback.PlayerCallback;
import com.zendanor.video.constants.DeviceType2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The cloud play-info request's outcome as the playback screens get it. */
@RunWith(RobolectricTestRunner.class)
public class CloudPlayInfoTest {

    /** A request lost on the network is told as a failed playback, not left without an answer. */
    @Test
    public void networkFailureIsToldAsAFailedPlayback() {
        CloudSDControlManager manager = new CloudSDControlManager(DeviceType2.CLOUD);
        List<Object> codes = new ArrayList<>();
        manager.setDataListener((PlayerCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PlayerCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onPlayback")) {
                        codes.add(args[1]);
                    }
                    return null;
                }));
        new SinglePlayInfoSubscriber(manager).onError(new IOException("connection reset"));
        assertEquals(1, codes.size());
        assertEquals(-2, codes.get(0));
    }
}
