package host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;
import com.huawei.smarthome.plugin.communicate.HostRemoteControlService;
import com.velravik.sdk.platform.constant.device.ProductType;

import standin.cloud.CloudStandIn;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part, and no more: Robolectric plays the host app. It lets Robolectric create the plug-in's
 * Application from the manifest, opens the activity named by -Dlaunch.activity with the extras of
 * -Dlaunch.extras (key=value;key:int=1;key:bool=true;key:long=2), prints the screen's visible texts, saves a
 * PNG of it (-Dlaunch.png, default target/screen.png), then clicks each view of -Dlaunch.clicks (id names,
 * comma-separated) in turn and prints and saves what shows next. Run it through build/start.sh. Before the
 * Application starts, it starts the cloud platform's stand-in on this machine and points the SDK at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostLauncher {

    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", CloudStandIn.start());
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void launch() throws Exception {
        Class<?> type = Class.forName(System.getProperty("launch.activity"));
        Intent intent = new Intent();
        Bundle extras = parseExtras(System.getProperty("launch.extras", ""));
        intent.putExtras(extras);
        bindHostService(extras);
        standin.PhoneMediaFiles.install();
        Activity activity = follow(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get());
        String png = System.getProperty("launch.png", "target/screen.png");
        show(activity, png);
        String clicks = System.getProperty("launch.clicks", "");
        int step = 0;
        for (String name : clicks.split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (view == null && id != 0 && dialog != null && dialog.isShowing()) {
                view = dialog.findViewById(id);
            }
            System.out.println("== click " + name + (view == null ? ": no such view on screen" : ""));
            if (view == null) {
                continue;
            }
            view.performClick();
            activity = follow(activity);
            show(activity, png.replace(".png", "-" + (++step) + ".png"));
        }
    }

    /**
     * The host's remote control service, as the host app offers it to the plug-in, knowing the device that the
     * extras name; the host's account holds the device on the cloud too.
     */
    private static void bindHostService(Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        String uuid = extras.getString("uuid");
        if (uuid != null) {
            HostRemoteControlService.putDevice(uuid, extras.getString("deviceName"), extras.getString("deviceRoomName"));
            JsonObject device = new JsonObject();
            device.addProperty("device_id", uuid);
            device.addProperty("like_name", extras.getString("deviceName"));
            device.addProperty("online", 1);
            device.addProperty("class_code", ProductType.IPC.getType());
            CloudStandIn.get().state().addDevice(device);
        }
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, HostRemoteControlService.class),
                Robolectric.setupService(HostRemoteControlService.class).onBind(new Intent()));
    }

    /**
     * Runs the main looper until the screen settles, as a user waits for it: until no task has come to it from
     * the background (the network, the device) for a second and a half, at most ten seconds.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
            ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
            if (!main.isIdle()) {
                ShadowLooper.idleMainLooper();
                quietSince = System.currentTimeMillis();
            } else {
                Thread.sleep(50);
            }
        }
    }

    /** Opens each activity that the screen starts, as the system would, and returns the one on top. */
    private static Activity follow(Activity activity) throws Exception {
        settle();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            System.out.println("== started " + next.getComponent().getClassName());
            Class<?> nextType = Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextType.asSubclass(Activity.class), next).setup().get();
            settle();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    private static void show(Activity activity, String png) throws Exception {
        settle();
        System.out.println("== screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
        }
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(png);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String id = view.getId() == View.NO_ID ? "" : " [" + idName(view) + "]";
                System.out.println("  " + text + id);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }

    static Bundle parseExtras(String spec) {
        Bundle extras = new Bundle();
        for (String pair : spec.split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            String kind = "";
            int colon = key.indexOf(':');
            if (colon > 0) {
                kind = key.substring(colon + 1);
                key = key.substring(0, colon);
            }
            switch (kind) {
                case "int": extras.putInt(key, Integer.parseInt(value)); break;
                case "long": extras.putLong(key, Long.parseLong(value)); break;
                case "bool": extras.putBoolean(key, Boolean.parseBoolean(value)); break;
                default: extras.putString(key, value);
            }
        }
        return extras;
    }
}
