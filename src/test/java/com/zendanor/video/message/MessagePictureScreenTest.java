package com.zendanor.video.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garviza.video.plugin.R;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.entity.v5.PlugDevStatus;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import app.VelravikApplication;

/**
 * A message's picture screen for a camera shared with the user that has no cloud service: the
 * hint to open the cloud leads to the order page, can be hidden, and a tap on the picture closes
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePictureScreenTest extends CloudStandInSupport {
    private Activity list;

    @Before
    public void setUp() {
        UserCache.getCache().saveUser("token-1", "user1", "", "uid-1", true, true);
        Device shared = new Device();
        shared.setDeviceId("shared-cam");
        shared.setProductTypes(new ArrayList<>(Collections.singletonList(ProductType.IPC)));
        shared.setPlugDevStatus(PlugDevStatus.SHARE);
        DeviceCache.getInstance().putDevice(shared);
        // the camera the plug-in shows, as the start keeps it
        VelravikApplication.getInstance().setSdkVersion("shared-cam");
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private MsgPicActivity openPicture() {
        PushMsg msg = new PushMsg();
        msg.setDeviceId("shared-cam");
        msg.setPushId("push-77");
        msg.setCreateTime(System.currentTimeMillis());
        msg.setMsgType(PushMsgType.MOTION);
        msg.setAttPath("alarm/77.jpg");
        MsgPicActivity.start(list, msg, false);
        return Robolectric.buildActivity(MsgPicActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void cloudHintOfASharedCameraOpensTheOrderPage() {
        MsgPicActivity picture = openPicture();
        assertEquals(View.VISIBLE, picture.findViewById(R.id.tv_open_cloud).getVisibility());

        picture.findViewById(R.id.tv_open_cloud).performClick();
        // the click debouncing lets the next tap through a frame later
        ShadowLooper.idleMainLooper();
        Intent order = shadowOf(picture).getNextStartedActivity();
        assertEquals(OrderDetailWebViewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("shared-cam", order.getStringExtra(OrderDetailWebViewActivity.DEVICE_ID_EXTRA));
    }

    @Test
    public void hiddenHintStaysHiddenAndATapClosesThePicture() {
        MsgPicActivity picture = openPicture();
        picture.findViewById(R.id.img_del_buy_cloud).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, picture.findViewById(R.id.tv_open_cloud).getVisibility());

        // the next picture of the day keeps the hint hidden
        MsgPicActivity next = openPicture();
        assertEquals(View.INVISIBLE, next.findViewById(R.id.tv_open_cloud).getVisibility());
        next.findViewById(R.id.msg_pic_rl).performClick();
        assertTrue(next.isFinishing());
        ShadowLooper.idleMainLooper();
    }
}
