package com.garviza.video.plugin.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.velravik.sdk.platform.cache.UserCache;
import com.zendanor.video.util.DateUtil;

import java.util.function.BooleanSupplier;

import standin.cloud.CloudStandIn;

/**
 * Shared set-up of the message and alarm job tests: the cloud stand-in, a signed-in user, and
 * messages seeded the way the cloud keeps them.
 */
final class MessageJobsSupport {

    private MessageJobsSupport() {
    }

    static void signIn() {
        UserCache.getCache().saveUser("token-1", "user1", "", "uid-1", true, true);
    }

    private static int nextMsgId = 100;

    /**
     * Midnight of today, local time: the day the message list shows first.
     */
    static long todayStart() {
        return DateUtil.getStartOfToday();
    }

    /**
     * A warning message of the device as the cloud keeps it. The plug-in names a message by its
     * create time when it deletes it.
     */
    static JsonObject seedMessage(String deviceId, long createTime, int msgType) {
        JsonObject m = new JsonObject();
        m.addProperty("device_id", deviceId);
        m.addProperty("msg_id", nextMsgId++);
        m.addProperty("create_time", createTime);
        m.addProperty("push_id", "push-" + createTime);
        m.addProperty("msg_type", msgType);
        m.addProperty("chan_no", 1);
        m.addProperty("att_path", "alarm/" + createTime + ".jpg");
        CloudStandIn.get().state().addMessage(m);
        return m;
    }

    static int messagesOf(String deviceId) {
        int n = 0;
        for (JsonObject m : CloudStandIn.get().state().messages()) {
            if (deviceId.equals(m.get("device_id").getAsString())) {
                n++;
            }
        }
        return n;
    }

    static boolean sent(String cmd) {
        for (String line : CloudStandIn.get().requestLog()) {
            if (line.endsWith(" " + cmd)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on the SDK's threads and are
     * observed on the main thread).
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
