/*
 * Opens message screens under Robolectric against CloudStandIn and checks the cloud requests and
 * screen launches behind the message list. setUp signs in and stores today's midnight, so each
 * test can seed messages a few milliseconds into today. openNotify starts MessageNotifyActivity
 * for one device and blocks until its fragment lists at least one item, so a test that calls it
 * must first seed a message for that device. Results are read from CloudStandIn's request log and
 * received commands, or from the intents Robolectric records instead of starting them.
 */
package com.garviza.video.plugin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garviza.video.plugin.R;
import com.google.gson.JsonObject;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.message.MsgPicActivity;
import com.zendanor.video.message.model.MessageItem;
import com.zendanor.video.CloudStandInSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.cloud.CloudStandIn;

/**
 * The cloud check the list rests on, opening a message's picture, the tag filter's type, and
 * adding a face to an existing user.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCloudDetailTagUserTest extends CloudStandInSupport {

    private long day;

    @Before
    public void setUp() {
        MessageJobsSupport.signIn();
        day = MessageJobsSupport.todayStart();
    }

    /**
     * The device id travels in the uuid extra; the wait fails the test if no row appears within
     * the sixty seconds MessageJobsSupport.await allows.
     */
    private MessageNotifyActivity openNotify(String deviceId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotifyActivity.class);
        intent.putExtra("uuid", deviceId);
        MessageNotifyActivity activity = Robolectric.buildActivity(MessageNotifyActivity.class, intent).setup().get();
        // Idling the main looper once runs the work queued by setup before polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        MessageJobsSupport.await(() -> activity.notifyFragment != null
                && activity.notifyFragment.adapter.getItems() != null
                && !activity.notifyFragment.adapter.getItems().isEmpty());
        return activity;
    }

    @Test
    public void ownersCameraIsCheckedForCloudBeforeTheListLoads() throws Exception {
        // The camera goes into DeviceCache with the IPC product type before the screen opens, so
        // the screen finds it while loading; the seeded message gives openNotify a row to wait
        // for.
        Device camera = new Device();
        camera.setDeviceId("cloud-cam");
        camera.setProductTypes(new ArrayList<>(Collections.singletonList(ProductType.IPC)));
        DeviceCache.getInstance().putDevice(camera);
        MessageJobsSupport.seedMessage("cloud-cam", day + 1000, PushMsgType.MOTION.getNum());

        MessageNotifyFragment fragment = openNotify("cloud-cam").notifyFragment;

        // sent matches request log lines that end in a space and the command name, so these checks
        // show each request was made, not what it carried.
        assertTrue(MessageJobsSupport.sent("GetUserCloudInfo"));
        assertTrue(MessageJobsSupport.sent("GetFreeServiceState"));
        // the stand-in's cloud is unpaid, so the messages come without cloud video
        assertFalse(fragment.adapter.getItems().get(0).isCloudOpened());
    }

    @Test
    public void tappingAMessageOpensItsPicture() throws Exception {
        MessageJobsSupport.seedMessage("pic-dev", day + 1000, PushMsgType.MOTION.getNum());
        MessageNotifyActivity activity = openNotify("pic-dev");
        PushMsg msg = activity.notifyFragment.adapter.getItems().get(0).getPushMsg();

        MsgPicActivity.start(activity, msg, false);

        // Robolectric records the start rather than running it, so the picture screen is built
        // from the recorded intent; that it is not finishing after setup shows the intent carried
        // what the screen needs.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MsgPicActivity.class.getName(), next.getComponent().getClassName());
        MsgPicActivity pic = Robolectric.buildActivity(MsgPicActivity.class, next).setup().get();
        assertFalse(pic.isFinishing());
    }

    @Test
    public void aPickedTagNamesItsMessageType() {
        // The tag is looked up by its shown text, so the texts come from the app's string
        // resources rather than literals: the all tag must map to ALL and the motion switch text
        // to MOTION.
        String motion = RuntimeEnvironment.getApplication().getString(R.string.physics_move_switch);
        String all = RuntimeEnvironment.getApplication().getString(R.string.message_filtrate_tag_all);
        assertEquals(PushMsgType.ALL, MessageItem.getWarnMsgType(all));
        assertEquals(PushMsgType.MOTION, MessageItem.getWarnMsgType(motion));
    }

    @Test
    public void aFaceIsAddedToTheChosenExistingUser() throws Exception {
        // One user with one relation holding one face, img-0, fills the picker; the face to add is
        // a different image, img-7, passed to start below.
        UserFaceInfo.FaceDetail face = new UserFaceInfo.FaceDetail();
        face.setFaceId("img-0");
        // the cloud lists each face with its picture's address; "" when it keeps none (as the stand-in does)
        face.setFaceUrl("");
        UserFaceInfo.UserFaceRelation relation = new UserFaceInfo.UserFaceRelation();
        relation.setUserFaceId("fu-1");
        relation.setFaceDetailList(new ArrayList<>(Collections.singletonList(face)));
        UserFaceInfo user = new UserFaceInfo();
        user.setUserFaceName("Grandma");
        user.setUserFaceRelationList(new ArrayList<>(Collections.singletonList(relation)));
        List<UserFaceInfo> users = new ArrayList<>(Collections.singletonList(user));

        // opened from a screen of the plug-in, as the face name dialog opens it
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AddExistUserActivity.start(caller, "img-7", "http://127.0.0.1/face/7.jpg", users);
        // start only records an intent on the caller, and the activity under test is built from
        // that intent.
        Intent next = shadowOf(caller).getNextStartedActivity();
        AddExistUserActivity activity = Robolectric.buildActivity(AddExistUserActivity.class, next).setup().get();

        // The listener is called directly with a null view and position 0, so the outcome does not
        // depend on the list being laid out.
        new AddExistUserItemClickListener(activity).onItemClick(null, 0, user);

        // Waiting on the request log first makes sure the command has gone out before its body is
        // searched for.
        MessageJobsSupport.await(() -> MessageJobsSupport.sent("HQfrsAddFaceUser"));
        JsonObject sent = null;
        // The loop keeps the last matching command, so if the add was sent more than once the
        // latest body is the one checked.
        for (JsonObject command : CloudStandIn.get().state().receivedCommands()) {
            if ("HQfrsAddFaceUser".equals(command.get("cmd").getAsString())) {
                sent = command.getAsJsonObject("body");
            }
        }
        // The body must name the new image rather than the user's existing face img-0, and carry
        // the chosen user's name.
        assertEquals("img-7", sent.get("face_image_id").getAsString());
        assertEquals("Grandma", sent.get("face_user_name").getAsString());
    }
}
