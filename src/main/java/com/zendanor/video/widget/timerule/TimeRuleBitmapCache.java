/*
 * Supplies the time rule's rounded push thumbnails, scaled icons and circular face images, all
 * kept in the BitmapCache memory store under prefixed keys. Each getter answers from memory when
 * it can. On a miss it either derives the bitmap from something already cached or starts an
 * asynchronous load and returns null, so callers must ask again later. Thumbnail and face requests
 * are throttled to one per five seconds per item, and faces also need setFaceInfoList to have been
 * called.
 */
package com.zendanor.video.widget.timerule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.ui.Utils;
import com.zendanor.video.bitmap.BitmapCache;
import com.zendanor.video.bitmap.TaskExecutor;
import com.zendanor.video.alarmthumb.TaskParams;
import com.zendanor.video.message.model.MessageItem;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TimeRuleBitmapCache {
  private static final String TAG = "TimeRuleBitmapCache";

  private Context context;
  BitmapCache bitmapStore;
  private static final float THUMB_SIZE_DP = 100f;
  private int thumbWidth;
  private int iconSize;
  int faceSize;
  private ConcurrentHashMap<String , Long> faceRequestTimes;
  private List<UserFaceInfo> faceInfoList;

  public TimeRuleBitmapCache(Context context) {
    this.context = context;
    bitmapStore = BitmapCache.getInstance(context);
    // Sizes follow thumbWidth: at 300 px the icon side is 60, the face side 75 and the thumbnail
    // height 300 * 9 / 16 = 168.
    thumbWidth = Utils.dp2px(context, THUMB_SIZE_DP);
    iconSize = thumbWidth / 5;
    faceSize = thumbWidth / 4;
    faceRequestTimes = new ConcurrentHashMap<>();
  }

  private String timelineKey(String pushId) {
    return String.format("timeline-%s", pushId);
  }

  /**
   * Returns the rounded 16:9 thumbnail, or null when the message has no push message or nothing
   * usable is cached yet.
   */
  @Nullable
  public Bitmap getPushThumb(MessageItem msg) {
    if (msg == null || msg.getPushMsg() == null) {
      return null;
    }
    PushMsg pushMsg = msg.getPushMsg();
    Bitmap bitmap = bitmapStore.getFromMemory(timelineKey(pushMsg.getPushId()));
    if (bitmap == null) {
      Bitmap original = bitmapStore.getFromMemory(pushMsg.getPushId());
      if (original != null) {
        LogUtil.d(TAG, "bitmap == null, try covert original and cache");
        // An original cached under the bare push id is rounded with radius 20 and stored under the
        // timeline key, so later calls hit the first lookup.
        bitmap = BitmapHelper.roundCorners(original, 20, BitmapHelper.CORNER_ALL, thumbWidth, (int) (thumbWidth * 9.0F / 16.0F));
        bitmapStore.putBitmap(timelineKey(pushMsg.getPushId()), bitmap);
      } else {
        LogUtil.d(TAG, "bitmap == null and original == null, try request");
        long now = System.currentTimeMillis();
        // 每个缩略图最频繁5秒请求一次
        if (now - msg.getThumbRequestedTime() > 5000) {
          msg.setThumbRequestedTime(now);
          TaskParams task = new TaskParams(pushMsg.getPushId(), now, pushMsg);
          TaskExecutor.getInstance().submit(task);
        } else {
          LogUtil.d(TAG, "thumb task already requested in last 5 second");
        }
      }
    }
    return bitmap;
  }

  @SuppressLint("DefaultLocale")
  private String iconKey(int drawableId) {
    return String.format("timeline-icon-%d", drawableId);
  }

  public Bitmap getIcon(int drawableId) {
    Bitmap icon = bitmapStore.getFromMemory(iconKey(drawableId));
    if (icon == null) {
      LogUtil.d(TAG, "icon not in cache, create and cache");
      icon = BitmapHelper.loadDrawableBitmap(context, drawableId);
      icon = Bitmap.createScaledBitmap(icon, iconSize, iconSize, true);
      bitmapStore.putBitmap(iconKey(drawableId), icon);
    }
    return icon;
  }

  /**
   * 获取人脸
   */
  public Bitmap getFaceBitmap(String userFaceName) {
    if (TextUtils.isEmpty(userFaceName) || faceInfoList == null) {
      return null;
    }
    String cacheKey = String.format("face-thumb-%s", userFaceName);
    Bitmap cacheBitmap = bitmapStore.getFromMemory(cacheKey);
    if (null != cacheBitmap) {
      return cacheBitmap;
    }
    Long requestTime = faceRequestTimes.get(cacheKey);
    if (requestTime == null) {
      requestTime = 0L;
    }
    // The timestamp is stored before the URL lookup, so a name without a usable URL is also not
    // retried within five seconds.
    if (System.currentTimeMillis() - requestTime > 5000) {
      faceRequestTimes.put(cacheKey, System.currentTimeMillis());
    } else {
      return null;
    }
    String faceUrl = null;
    // Only the first entry with a matching name is used; its first relation's first face detail
    // supplies the URL, and a missing or empty list there ends the call with null.
    for (UserFaceInfo userFaceInfo : faceInfoList) {
      if (userFaceName.equals(userFaceInfo.getUserFaceName())) {
        try {
          faceUrl = "https://" + userFaceInfo.getUserFaceRelationList()
              .get(0).getFaceDetailList()
              .get(0).getFaceUrl();
          break;
        } catch (NullPointerException | IndexOutOfBoundsException e) {
          LogUtil.s(TAG, "getFaceBitmap, NPE or IOOB when parsing face info");
        }
        return null;
      }
    }
    if (TextUtils.isEmpty(faceUrl)) {
      return null;
    }
    // FaceBitmapTarget scales, rounds and caches the result later, so this call still returns
    // null.
    Glide.with(context)
        .asBitmap()
        .load(faceUrl)
        .into(new FaceBitmapTarget(TimeRuleBitmapCache.this, cacheKey));
    return null;
  }

  /**
   * 设置人脸信息
   */
  public void setFaceInfoList(List<UserFaceInfo> list) {
    this.faceInfoList = list;
  }
}
