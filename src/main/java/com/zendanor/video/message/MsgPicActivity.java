/*
 * Shows a pushed message's picture full screen, with an optional prompt that leads to the
 * cloud-service order page. One of the start methods writes the intent extras, and onCreate reads
 * them to pick a path. The id path runs loadLocalPic, which reads a temp cache file for face
 * messages or the BitmapCache memory cache for other messages. The entity path hands the PushMsg
 * to Glide. Whether the prompt shows depends on VelravikApplication.isSharedDevice, the
 * isOpenCloud extra and a dismissal time kept in the "opencloud_time" preferences. The click
 * handlers open the order page, record a dismissal or finish the activity.
 */
package com.zendanor.video.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.alarmthumb.AlarmThumbTask;
import com.zendanor.video.player.ProductModel;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.util.CacheDirs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import uk.co.senab.photoview.PhotoView;

/**
 * Buy cloud service pic
 */
public class MsgPicActivity extends BaseActivity {

    /**
     * The start methods write these keys and onCreate reads them, so both sides must use the same
     * constants.
     */
    private static final String PUSH_ID_EXTRA = "EXTRA_PUSH_ID";
    private static final String PUSH_ENTITY_EXTRA = "EXTRA_PUSH_ENTITY";
    private static final String FACE_PUSH_ID_EXTRA = "FACE_PUSH_ID";
    private static final String MSG_PIC_TYPE_EXTRA = "EXTRA_TYPE_MSG_PIC";
    private static final String OPEN_CLOUD_EXTRA = "IS_OPEN_CLOUD";
    /**
     * TYPE_PUSH_ID selects the local bitmap path and TYPE_PUSH_ENTITY selects the Glide path from
     * a PushMsg extra; an intent with no type extra is treated as TYPE_PUSH_ID.
     */
    private static final int TYPE_PUSH_ID = 1;
    private static final int TYPE_PUSH_ENTITY = 2;

    /**
     * loadLocalPic makes exactly one of the two photo views visible; the Glide path in onCreate
     * always targets mPhotoView and does not change either view's visibility.
     */
    @BindView(R.id.pv_msg_pic)
    PhotoView mPhotoView;
    @BindView(R.id.pv_msg_vertical_pic)
    PhotoView mVerticalPhotoView;

    /**
     * The prompt text and its close icon are always shown or hidden together.
     */
    @BindView(R.id.tv_open_cloud)
    TextView tvOpenCloud;
    @BindView(R.id.img_del_buy_cloud)
    ImageView imgDelTextHint;
    /**
     * Null whenever no receiver is registered; the register and unregister helpers use this to
     * skip repeated calls.
     */
    private PicReceiver receiver;
    private String pushId;
    private boolean isFaceMsg;
    private Device device;
    private String deviceId;
    /**
     * Read from the intent; when true, the prompt stays hidden whatever the other conditions are.
     */
    private boolean isOpenCloud;

    private int msgType = TYPE_PUSH_ID;
    /**
     * Set only on the TYPE_PUSH_ENTITY path and used as the Glide model.
     */
    private PushMsg pushMsg;

    /**
     * Chooses the photo view by device type, fetches a bitmap for pushId, and hides the prompt
     * when no bitmap could be obtained.
     */
    private void loadLocalPic() {
        // Only H1 and H1Pro device types use the vertical photo view.
        boolean isVertical =
                VelravikApplication.getInstance().getDeviceType() == ProductModel.H1
                        || VelravikApplication.getInstance().getDeviceType() == ProductModel.H1Pro;
        if (isVertical) {
            mPhotoView.setVisibility(View.GONE);
            mVerticalPhotoView.setVisibility(View.VISIBLE);
        } else {
            mPhotoView.setVisibility(View.VISIBLE);
            mVerticalPhotoView.setVisibility(View.GONE);
        }
        Bitmap bp = null;
        LogUtil.d("pic_url", "loadLoaclPic:mPushId= " + pushId + ";isFaceMsg==" + isFaceMsg);
        if (isFaceMsg && !TextUtils.isEmpty(pushId)) {
            // For face messages pushId must contain a "." and a "/", because substring runs
            // outside the try block. For example, "abc.jpg/xyz" uses the temp cache dir for "abc"
            // and the file "/xyz.tmp" inside it.
            String temp = pushId.substring(0, pushId.indexOf("."));
            File file = CacheDirs.getTempCacheDir(temp);
            String path = file.getAbsolutePath() + pushId.substring(pushId.lastIndexOf("/")) + ".tmp";
            path = "file://" + path;
            LogUtil.d("pic_url", "loadLoaclPic:path= " + path);
            // try-with-resources closes the stream, and any failure while opening or decoding
            // leaves bp null.
            try (InputStream in = new URL(path).openStream()) {
                bp = decodeBitmap(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(pushId)) {
            // Messages that are not face messages are read only from the in-memory cache under
            // AlarmThumbTask's full-image tag; on a cache miss bp stays null and nothing is loaded
            // from disk.
            String fullSize = AlarmThumbTask.buildFullImageTag(pushId);
            bp = BitmapCache.getInstance(this).getFromMemory(fullSize);
        }
        if (bp != null) {
            if (isVertical) {
                mVerticalPhotoView.setImageBitmap(bp);
            } else {
                mPhotoView.setImageBitmap(bp);
            }
        } else {
            // onCreate calls this after it decides the prompt's visibility, so a missing picture
            // always hides the prompt.
            tvOpenCloud.setVisibility(View.INVISIBLE);
            imgDelTextHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Registers for "ACTION_RESULT" at most once per activity; onDestroy undoes it through
     * unregisterPicReceiver.
     */
    private void registerPicReceiver() {
        if (receiver == null) {
            receiver = new PicReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_RESULT");
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Clearing the field makes a second call a no-op instead of an unregisterReceiver call on a
     * receiver that is no longer registered.
     */
    private void unregisterPicReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Buffers the whole stream in memory and then decodes it. For example, a 1920x1080 JPEG
     * decodes to 960x540 at 2 bytes per pixel, about 1 MB. decodeByteArray returns null when the
     * bytes are not a decodable image.
     */
    private Bitmap decodeBitmap(InputStream inputStream) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // decode at half size
        op.inSampleSize = 2;
        // low-memory pixel format
        op.inPreferredConfig = Bitmap.Config.ARGB_4444;
        byte[] data = readStream(inputStream);
        return BitmapFactory.decodeByteArray(data, 0, data.length, op);
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1. If an IOException occurs, the bytes
     * read so far are returned, which may be an empty array. The stream is not closed here; the
     * caller closes it.
     */
    public byte[] readStream(InputStream inputStream) {
        ByteArrayOutputStream outStr = new ByteArrayOutputStream();
        byte[] buff = new byte[1024 * 4];
        int len;
        try {
            while (-1 != (len = inputStream.read(buff))) {
                outStr.write(buff, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outStr.toByteArray();
    }


    /**
     * Receives the registered "ACTION_RESULT" broadcasts; onReceive has an empty body, so they
     * change nothing on screen.
     */
    private class PicReceiver extends BroadcastReceiver {
        public PicReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @OnClick(R.id.tv_open_cloud)
    void onClcikOpenCloud() {
        // device may be null after onCreate, so the cache is queried again on click; if it is
        // still null, the click only logs.
        if (device == null) {
            device = DeviceCache.getInstance().getDevice(deviceId);
        }
        if(device == null){
            LogUtil.e("MsgPicActivity","device == null");
            return ;
        }
        // The service type comes from the device's first product type, so getProductTypes must be
        // non-empty here.
        OrderDetailWebViewActivity.launchWithDevice(this, deviceId, DeviceHelper.getServiceType((ProductType) device.getProductTypes().get(0)), device.getAlias(), ProductTypeMapper.getProductTypes(device.getDeviceType()), false, 0);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    /**
     * Tapping the picture's background region closes the activity, the same as the back button.
     */
    @OnClick(R.id.msg_pic_rl)
    void onClickDismiss() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_pic);
        // Binding must happen before any view field is used below.
        ButterKnife.bind(this);
        pushId = getIntent().getStringExtra(PUSH_ID_EXTRA);
        isFaceMsg = getIntent().getBooleanExtra(FACE_PUSH_ID_EXTRA, false);
        isOpenCloud = getIntent().getBooleanExtra(OPEN_CLOUD_EXTRA, false);

        // Paired with unregisterPicReceiver in onDestroy.
        registerPicReceiver();

        // The id and face flag read above are read again or overridden here by message type. On
        // the entity path the face flag is forced false and pushId comes from the PushMsg, so that
        // extra must be present or getPushId throws.
        msgType = getIntent().getIntExtra(MSG_PIC_TYPE_EXTRA, TYPE_PUSH_ID);
        if (msgType == TYPE_PUSH_ID) {
            pushId = getIntent().getStringExtra(PUSH_ID_EXTRA);
            isFaceMsg = getIntent().getBooleanExtra(FACE_PUSH_ID_EXTRA, false);
        } else {
            isFaceMsg = false;
            pushMsg = (PushMsg) getIntent().getSerializableExtra(PUSH_ENTITY_EXTRA);
            pushId = pushMsg.getPushId();
        }

        // deviceId is taken from getSdkVersion and used as the DeviceCache key. A null device here
        // only affects the shared-device check and is looked up again on click.
        deviceId = VelravikApplication.getInstance().getSdkVersion();
        device = DeviceCache.getInstance().getDevice(deviceId);
        // The value is 0 when the prompt was never dismissed, so the 24-hour check below passes at
        // once.
        long hide_time = getHideTime("hide_time");
        Log.d("MsgPicActivity", "onCreate: hide_time===" + hide_time);
        long nowTime = System.currentTimeMillis();
        // The prompt shows only if the device is shared, isOpenCloud is false and more than
        // 86,400,000 ms have passed since the dismissal. For example, dismissed at T, it stays
        // hidden at T+23h and shows again at T+25h.
        if (VelravikApplication.isSharedDevice(device)) {
            if (!isOpenCloud) {//没有开通云服务才显示,并且点击小时后,一天内不在显示
                if ((nowTime - hide_time) > 24 * 60 * 60 * 1000) {
                    tvOpenCloud.setVisibility(View.VISIBLE);
                    imgDelTextHint.setVisibility(View.VISIBLE);
                } else {
                    tvOpenCloud.setVisibility(View.INVISIBLE);
                    imgDelTextHint.setVisibility(View.INVISIBLE);
                }
            } else {
                tvOpenCloud.setVisibility(View.INVISIBLE);
                imgDelTextHint.setVisibility(View.INVISIBLE);
            }
        } else {
            tvOpenCloud.setVisibility(View.INVISIBLE);
            imgDelTextHint.setVisibility(View.INVISIBLE);
        }


        // This runs after the visibility block, so loadLocalPic can still hide the prompt when
        // there is no picture.
        if (msgType == TYPE_PUSH_ID) {
            loadLocalPic();
        } else {
            // The PushMsg object itself is the Glide model. RESOURCE caches the decoded image on
            // disk, and the placeholder shows until loading finishes. Using the application
            // context ties the request to the application's lifetime rather than to this activity.
            com.bumptech.glide.Glide.with(VelravikApplication.getInstance().getApplicationContext())
                    .load(pushMsg)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.default_video_preview)
                    .into(mPhotoView);
        }

        // The prompt is built as HTML: white open-service text, then an underlined blue cloud_save
        // label, then white go_open text. Html.fromHtml renders it as styled spans.
        String cloud_save = "<font color=\"#007dff\">" + getString(R.string.cloud_save) + "</font>";
        String under_cloudsave = "<u>" + cloud_save + "</u>";
        String open_cloub = "<font color=\"#ffffffff\">" + getString(R.string.open_cloud_service) + "</font>";
        String go_open = "<font color=\"#ffffffff\">" + getString(R.string.go_open) + "</font>";

        String tex = open_cloub + under_cloudsave;
        tex = tex + go_open;
        tvOpenCloud.setText(Html.fromHtml(tex));
    }

    /**
     * The receiver is unregistered on every destroy, matching its registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterPicReceiver();
    }

    /**
     * Hides the prompt now and stores the current time, so onCreate keeps it hidden for the next
     * 24 hours.
     */
    @OnClick(R.id.img_del_buy_cloud)
    void onHideTextHint() {
        tvOpenCloud.setVisibility(View.INVISIBLE);
        imgDelTextHint.setVisibility(View.INVISIBLE);
        long hide_time = System.currentTimeMillis();
        setHideTime("hide_time", hide_time);

    }


    public boolean isNightMode() {
        // Masking uiMode keeps only the night bits; only UI_MODE_NIGHT_YES gives true, and
        // undefined or unknown values count as day mode.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags){
            case Configuration.UI_MODE_NIGHT_YES:
                //返回开启夜间模式
                return true;
            case Configuration.UI_MODE_NIGHT_NO:
                //返回非夜间模式
                return false;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                //返回非夜间模式
                return false;
            default:
                return false;
        }
    }

    /**
     * Reads from the "opencloud_time" preferences file and returns 0 when the key was never
     * written.
     */
    public long getHideTime(String keyName) {
        SharedPreferences sp = getSharedPreferences("opencloud_time", Context.MODE_PRIVATE);
        return sp.getLong(keyName, 0);

    }

    /**
     * commit writes synchronously on the calling thread; its success result is ignored.
     */
    public void setHideTime(String keyName, long time) {
        SharedPreferences sp = getSharedPreferences("opencloud_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(keyName, time);
        editor.commit();
    }

    /**
     * Builds an id-path launch; the type extra is set explicitly even though TYPE_PUSH_ID is also
     * the default.
     */
    public static void start(Context context, String pushId, boolean isFaceMsg, boolean isOpenCloud) {
        Intent intent = new Intent(context, MsgPicActivity.class);
        intent.putExtra(PUSH_ID_EXTRA, pushId);
        intent.putExtra(FACE_PUSH_ID_EXTRA, isFaceMsg);
        intent.putExtra(OPEN_CLOUD_EXTRA, isOpenCloud);
        intent.putExtra(MSG_PIC_TYPE_EXTRA, TYPE_PUSH_ID);
        context.startActivity(intent);
    }

    /**
     * Builds an entity-path launch; pushMsg must be non-null, because onCreate calls getPushId on
     * it.
     */
    public static void start(Context context, PushMsg pushMsg, boolean isOpenCloud) {
        Intent intent = new Intent(context, MsgPicActivity.class);
        intent.putExtra(MSG_PIC_TYPE_EXTRA, TYPE_PUSH_ENTITY);
        intent.putExtra(PUSH_ENTITY_EXTRA, pushMsg);
        intent.putExtra(OPEN_CLOUD_EXTRA, isOpenCloud);
        context.startActivity(intent);
    }

    /**
     * Passes no cloud flag, so onCreate reads isOpenCloud as false and the prompt may show if the
     * other conditions hold.
     */
    public static void start(Context context, PushMsg pushMsg) {
        Intent intent = new Intent(context, MsgPicActivity.class);
        intent.putExtra(MSG_PIC_TYPE_EXTRA, TYPE_PUSH_ENTITY);
        intent.putExtra(PUSH_ENTITY_EXTRA, pushMsg);
        context.startActivity(intent);
    }
}
