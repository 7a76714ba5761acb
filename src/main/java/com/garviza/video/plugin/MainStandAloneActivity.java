/*
 * Fetches device auth records from a service in another package and starts the matching live video
 * screen of the built plugin. onCreate finds the buttons, picks haique or Huawei mode from the app
 * flavor and shows a dialog that finishes the app unless OK is pressed. The auth button binds the
 * remote service, AuthServiceConnection sends a request carrying replyMessenger, and
 * AuthInfoHandler passes the reply to onAuthInfoReceived, which stores the list and enables the
 * matching buttons. A start button then looks up its record, checks it against
 * PluginBuildConfig.PLUGIN_NAME, packs it into a bundle and opens the activity.
 */
package com.garviza.video.plugin;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Looper;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.plugin.domain.model.PluginAuthInfo;
import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.util.ToastUtil;

import java.util.List;

public class MainStandAloneActivity extends BaseActivity {
    private static final String LOG_TAG = "MainActivity";
    private Button dzButton;
    private Button gdButton;
    private Button hq8Button;
    private Button hq8HomeSecurityButton;
    private Button hq9Button;
    private Button hq5sButton;
    private Button rq3lButton;
    private Button hq3Button;
    private Button hq3sButton;
    private Button hq1Button;
    private ConstraintLayout debugLayout;
    /**
     * Set only by onAuthInfoReceived; it is null until the first reply, and findAuthInfo treats
     * null like an empty list.
     */
    private List<PluginAuthInfo> authInfos;
    /**
     * Built in the constructor, so its handler runs on the looper of the thread that creates the
     * activity; it is the replyTo address of every auth request.
     */
    Messenger replyMessenger = new Messenger(new AuthInfoHandler(this, Looper.myLooper()));
    /**
     * Set on connect and cleared on disconnect by AuthServiceConnection.
     */
    Messenger serviceMessenger;
    /**
     * Non-null while a binding to the auth service is held; AuthInfoHandler and onDestroy unbind
     * it and set it back to null.
     */
    ServiceConnection authConnection;
    /**
     * Copied from the app flavor in onCreate and false before that; it decides both whether
     * requestAuthInfo binds and which keys buildLaunchBundle writes.
     */
    private boolean haiqueMode;

    private void createAuthConnection() {
        authConnection = new AuthServiceConnection(this);
    }

    private void requestAuthInfo() {
        if (haiqueMode) {
            // The reply unbinds and nulls authConnection, so unbindService is skipped when
            // nothing is held; a binding still waiting for its reply is dropped here.
            if (authConnection != null) {
                Log.d(LOG_TAG, "requestAuthInfo unbindService");
                this.unbindService(authConnection);
            }
            createAuthConnection();
            Intent intent = new Intent();
            // Explicit component in another package; BIND_AUTO_CREATE starts that service if it is
            // not already running.
            intent.setComponent(new ComponentName("com.garviza.smarthome", "com.garviza.plugin.authservice.DebugAuthService"));
            this.bindService(intent, authConnection, BIND_AUTO_CREATE);
        } else {
            // Outside haique mode nothing is bound, and authInfos stays as it was.
            ToastUtil.showShortMessage(getApplicationContext(), "not supported");
        }
    }

    private void showWaitDialog() {

        PrivacyAlarmDialog dialog = PrivacyAlarmDialog.create(this);
        // Outside touches cannot dismiss the dialog, so leaving it takes a button or a cancel such
        // as the back key, and both listeners finish the app unless OK is pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new AuthDialogCancelListener(this));
        dialog.setListener(new AuthDialogButtonListener(this))
                .show();
    }

    @Nullable
    private PluginAuthInfo findAuthInfo(String productAlias) {
        if (authInfos == null || authInfos.isEmpty()) {
            return null;
        }
        for (PluginAuthInfo authInfo : authInfos) {
            if (productAlias.equals(authInfo.getProductAlias())) {
                return authInfo;
            }
        }

        return null;
    }


    private void launchPluginByAlias(final String productAlias) {
        // Plain launch with no debug activity override.
        startPlugin(productAlias, null);
    }

    /**
     * When debugActivity is non-null it is passed under EXTRA_DEBUG_LAUNCH_ACTIVITY; only the hq8
     * home security button sets it.
     */
    private void startPlugin(String productAlias, String debugActivity) {
        Log.i(LOG_TAG, "startPlugin " + productAlias);
        final PluginAuthInfo info = findAuthInfo(productAlias);
        if (info == null) {
            ToastUtil.showShortMessage(getApplicationContext(), "no plugin auth info, please login huawei/haique smarthome first");
            return;
        }
        Log.i(LOG_TAG, "startPlugin BUILD_PLUGIN_NAME=" + PluginBuildConfig.PLUGIN_NAME + ",info=" + info.getProductAlias());
        //设备类型名兼容
        String pluginAlias = info.getProductAlias();
        // The hq5s record is checked against the build under the name c314, though
        // launchPluginActivity still receives the original alias hq5s.
        if (TextUtils.equals(productAlias, "hq5s")) {
            pluginAlias = "c314";
        }
        // Substring test against the build's plugin name: with PLUGIN_NAME hq8c25k, alias hq8
        // passes, while hq5s (checked as c314), hq3, gd and the other button aliases all fail and
        // get a toast.
        if (!PluginBuildConfig.PLUGIN_NAME.contains(pluginAlias)) {
            ToastUtil.showShortMessage(getApplicationContext(), "build plugin is " + PluginBuildConfig.PLUGIN_NAME + ",does not contains " + pluginAlias + ",plz change build.plugin_name in local.properties and run again.");
            return;
        }
        Bundle bundle = buildLaunchBundle(info);
        if (debugActivity != null) {
            bundle.putString("EXTRA_DEBUG_LAUNCH_ACTIVITY", debugActivity);
        }
        // productAlias, not pluginAlias, chooses the activity class.
        launchPluginActivity(bundle, productAlias);
    }

    /**
     * Stores the list as received and enables the buttons for the aliases it names. Aliases with
     * no case are ignored, and buttons are not disabled for aliases missing from a later reply.
     */
    final void onAuthInfoReceived(List<PluginAuthInfo> result) {
        authInfos = result;
        for (PluginAuthInfo info : result) {
            // A switch on a null String throws NullPointerException, so such records are logged
            // and skipped here, while staying in authInfos for lookup.
            if (info.getProductAlias() == null) {
                Log.w(LOG_TAG, "info.getProductAlias()" + info);
                continue;
            }
            switch (info.getProductAlias()) {
                case "dz":
                    dzButton.setEnabled(true);
                    break;
                case "gd":
                    gdButton.setEnabled(true);
                    break;
                // One hq8 record enables both the normal and the home security launch buttons.
                case "hq8":
                    hq8Button.setEnabled(true);
                    hq8HomeSecurityButton.setEnabled(true);
                    break;
                // The hq9 button is enabled by hq9s, and further down the hq1 button by c314,
                // matching the aliases onClick passes for them.
                case "hq9s":
                    hq9Button.setEnabled(true);
                    break;
                case "hq5s":
                    hq5sButton.setEnabled(true);
                    break;
                case "c314":
                    hq1Button.setEnabled(true);
                    break;
                case "rq3l":
                    rq3lButton.setEnabled(true);
                    break;
                case "hq3":
                    hq3Button.setEnabled(true);
                    break;
                case "hq3s":
                    hq3sButton.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dispatches by view id; each start button uses the same alias that enabled it in
     * onAuthInfoReceived.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authBtn:
                requestAuthInfo();
                return;
            case R.id.startGD:
                launchPluginByAlias("gd");
                break;
            case R.id.startHq1:
                launchPluginByAlias("c314");
                break;
            case R.id.startDZ:
                launchPluginByAlias("dz");
                break;
            case R.id.startHq8:
                launchPluginByAlias("hq8");
                break;
            case R.id.startHq8_homesecurity:
                startPlugin("hq8", "com.garviza.video.plugin.debug.HomeSecurityActivity");
                break;
            case R.id.startHq9:
                launchPluginByAlias("hq9s");
                break;
            case R.id.startHq3:
                launchPluginByAlias("hq3");
                break;
            case R.id.startHq3S:
                launchPluginByAlias("hq3s");
                break;
            case R.id.startRq3L:
                launchPluginByAlias("rq3l");
                break;
            case R.id.startHq5s:
                launchPluginByAlias("hq5s");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_main_standalone);
        debugLayout = (ConstraintLayout) findViewById(R.id.cl_debug);
        dzButton = (Button) findViewById(R.id.startDZ);
        gdButton = (Button) findViewById(R.id.startGD);
        hq8Button = (Button) findViewById(R.id.startHq8);
        hq8HomeSecurityButton = (Button) findViewById(R.id.startHq8_homesecurity);
        hq9Button = (Button) findViewById(R.id.startHq9);
        hq5sButton = (Button) findViewById(R.id.startHq5s);
        rq3lButton = (Button) findViewById(R.id.startRq3L);
        hq3Button = (Button) findViewById(R.id.startHq3);
        hq3sButton = (Button) findViewById(R.id.startHq3S);
        hq1Button = (Button) findViewById(R.id.startHq1);
        ((RadioButton) findViewById(R.id.checkHuaweiRadioBtn)).setChecked(VelravikApplication.isHuaWeiFlavor());
        ((RadioButton) findViewById(R.id.checkHaiqueRadioBtn)).setChecked(VelravikApplication.isHaiQueFlavor());
        haiqueMode = VelravikApplication.isHaiQueFlavor();
        // Shown on every creation of this activity; the app keeps running only if the user presses
        // OK.
        showWaitDialog();
    }

    @Override
    protected void onDestroy() {
        // Drops a binding whose reply has not arrived yet; after a reply, authConnection is
        // already null.
        if (authConnection != null) {
            this.unbindService(authConnection);
            authConnection = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a toast only when result is false; true does nothing.
     */
    private void showRestartHint(Boolean result) {
        if (!result) {
            ToastUtil.showShortMessage(getApplicationContext(), "launch app again..");
        }
    }

    /**
     * Maps the alias to a per-model live video activity; c314, hq5s and hq3 share the same generic
     * activity class.
     */
    private void launchPluginActivity(Bundle bundle, String productAlias) {
        Intent launchIntent = null;
        switch (productAlias) {
            case "dz":
                launchIntent = new Intent(MainStandAloneActivity.this, com.zendanor.video.device.activity.dz01.MainLiveVideoActivity.class);
                break;
            case "c314":
            case "hq5s":
                launchIntent = new Intent(MainStandAloneActivity.this, com.zendanor.video.device.activity.MainLiveVideoActivity.class);
                break;
            case "hq8":
                launchIntent = new Intent(MainStandAloneActivity.this, com.zendanor.video.device.activity.hq8.MainLiveVideoActivity.class);
                break;
            case "hq3":
                launchIntent = new Intent(MainStandAloneActivity.this, com.zendanor.video.device.activity.MainLiveVideoActivity.class);
                break;
            case "hq3s":
                launchIntent = new Intent(MainStandAloneActivity.this, com.zendanor.video.device.activity.hq3s.MainLiveVideoActivity.class);
                break;
            case "hq9s":
                launchIntent = new Intent(MainStandAloneActivity.this, com.zendanor.video.device.activity.hq9s.MainLiveVideoActivity.class);
                break;
            case "gd":
                launchIntent = new Intent(MainStandAloneActivity.this, com.zendanor.video.device.activity.gd01.MainLiveVideoActivity.class);
                break;
            case "rq3l":
                launchIntent = new Intent(MainStandAloneActivity.this, com.zendanor.video.device.activity.rq3l.MainLiveVideoActivity.class);
                break;
            // Unknown aliases leave launchIntent null and end in the toast below.
            default:
                break;
        }
        if (launchIntent != null) {
            launchIntent.putExtras(bundle);
            // log only the keys, the values carry tokens and keys
            Log.i(LOG_TAG, "launchParams=" + bundle.keySet());
            startActivity(launchIntent);
        } else {
            ToastUtil.showShortMessage(getApplicationContext(), "unknown plugin type");
        }
    }

    /**
     * Writes one record into the launch extras, with a key set chosen by haiqueMode. The same key,
     * uuid, takes getDeviceId in haique mode but getUuid otherwise.
     */
    private Bundle buildLaunchBundle(PluginAuthInfo pluginAuthInfo) {
        Bundle bundle = new Bundle();
        if (haiqueMode) {
            bundle.putString("uuid", pluginAuthInfo.getDeviceId());
            bundle.putString("deviceName", pluginAuthInfo.getDeviceName());
            bundle.putInt("getType", pluginAuthInfo.getOwnershipType());
            bundle.putString("hostFrom", pluginAuthInfo.getHostForm());
            bundle.putString("userControl", pluginAuthInfo.getToken());
            bundle.putString("userId", pluginAuthInfo.getUserId());
            bundle.putString("userName", pluginAuthInfo.getAccountName());
            bundle.putString("ak", pluginAuthInfo.getAk());
            bundle.putString("sk", pluginAuthInfo.getSk());
            bundle.putInt("ddp", pluginAuthInfo.getDdp());
        } else {
            bundle.putString("uuid", pluginAuthInfo.getUuid());
            bundle.putString("deviceId", pluginAuthInfo.getHuaweiDeviceId());
            bundle.putString("deviceName", pluginAuthInfo.getDeviceName());
            bundle.putString("deviceRoomName", pluginAuthInfo.getDeviceRoomName());
            // The room list goes in as a String array and the locale as Serializable, so the
            // reading side needs the matching getters.
            bundle.putStringArray("roomList", pluginAuthInfo.getRoomList());
            bundle.putString("mac", pluginAuthInfo.getMac());
            bundle.putString("accessId", pluginAuthInfo.getAccessId());
            bundle.putString("invoke_intent", pluginAuthInfo.getInvokeIntent());
            bundle.putString("extras", pluginAuthInfo.getExtras());
            bundle.putString("role", pluginAuthInfo.getRole());
            bundle.putString("sdkVersion", pluginAuthInfo.getSdkVersion());
            bundle.putSerializable("locale", pluginAuthInfo.getLocale());
            bundle.putBoolean("hasDeviceNewVersion", pluginAuthInfo.getHasNewRom());
            bundle.putString("openId", pluginAuthInfo.getHuaweiOpenId());
        }
        return bundle;
    }
}
