/*
 * Handles intents one at a time on an IntentService worker thread. For CMD_LOAD_MEDIA it merges
 * two directory scans into one date-keyed map, flattens the map in key order and replaces
 * VelravikApplication.mediaList with the result.
 */
package com.zendanor.video.util;

import android.app.IntentService;
import android.content.Intent;

import app.VelravikApplication;

import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.ui.Media;
import com.velravik.ui.MediaType;
import com.zendanor.video.localfile.LocalMediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * 收到加载命令时，扫描当前用户的本地图片和录像，并保存到 VelravikApplication
 */
public class ProtectService extends IntentService {
  /**
   * cmd 加载media
   */
  public static final int CMD_LOAD_MEDIA = 1;

  public ProtectService() {
    this("VelravikProtectService");
  }

  public ProtectService(String name) {
    super(name);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // A missing CMD extra defaults to 0, which matches no command and does nothing.
    int cmd = intent.getIntExtra("CMD", 0);
    if (cmd == CMD_LOAD_MEDIA) {
      loadMedia();
    }
  }

  private void loadMedia() {
    // The account name doubles as the id for both storage directories.
    String devId = UserCache.getCache().getUser().getUserAccountName();
    File thumbFile = HaiqueStorage.getVideoThumbDir(devId);

    File recordDir = HaiqueStorage.getSnapshotDir(devId);
    TreeMap<String, List<Media>> fileAllMedia = LocalMediaScanner.scanMediaByDate(recordDir, MediaType.IMAGE);
    // The record scan receives the image scan's map, so both media types share the same date keys.
    LocalMediaScanner.scanMediaInto(thumbFile, fileAllMedia, MediaType.RECORD);

    List<List<Media>> fileAllMedias = new ArrayList<>();

    Iterator<String> iterator = fileAllMedia.keySet().iterator();
    while (iterator.hasNext()) {
      String date = iterator.next();
      LogUtil.e("onDataUpdate", "date: " + date);
      List<Media> mediaList = fileAllMedia.get(date);
      fileAllMedias.add(mediaList);
    }
    // The static field is replaced as a whole rather than updated in place.
    VelravikApplication.mediaList = flattenMedia(fileAllMedias);
  }

  LinkedList<Media> flattenMedia(List<List<Media>> medias) {
    LinkedList<Media> mediaList = new LinkedList<Media>();
    for (List<Media> ml : medias) {
      mediaList.addAll(ml);
    }
    return mediaList;
  }
}
