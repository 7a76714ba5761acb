/*
 * Builds and creates file paths under the root folder "Haique" plus a gallery id, with one
 * subfolder for each kind of media: video, video thumbnails, snapshots, portraits and cache.
 * Recordings and pictures are named from a user or device, a two-digit channel and a local
 * timestamp. Each directory getter picks between external storage and the app's internal
 * directories by its own rule, so one gid can end up on different volumes for different kinds of
 * media. The getters that return media directories create them with mkdirs, while getBasePath and
 * getCacheFolder only compute the path. It also stores the auto-play setting and saves or deletes
 * single files.
 */
package com.zendanor.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.cellular.CellularAutoPlayFileUtil;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件存储工具类
 *
 */
@Deprecated
public class HaiqueStorage {

	private static final String logTag = "l";

	//region 存储路径/后缀参数
	public static final String rootFolderName = "Haique";
	public static final String videoFolderName = "HaiqueVideo";
	public static final String videoThumbFolderName = "HaiqueVideoThumb";
	public static final String snapshotFolderName = "HaiqueSnapshot";
	public static final String cacheFolderName = "HaiqueCache";
	public static final String portraitFolderName = "HaiquePortrait";
	public static final String romFolderName = "Rom";
	
	public static final String pngSuffix = ".png";
	
	private static final String settingsFileName = "haique_settings";
	//endregion 存储路径/后缀参数

	private static boolean isExternalMounted() {
		// True only when the primary external storage state is exactly MEDIA_MOUNTED; a read-only
		// mount does not count.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 本类使用的路径都是 basePath(sdcard设备) + folderName
	 * 这个函数返回上面的 basePath
	 */
	public static String getBasePath(String gid) {
		String path = null;
		// The internal files dir is used only when external storage is both unmounted and
		// removable; a non-removable volume that reports unmounted still gets the external path.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) &&
				Environment.isExternalStorageRemovable()) {
			path = BaseApplication.instance.getFilesDir().getAbsolutePath() + File.separator + rootFolderName + File.separator + gid;
		} else {
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + rootFolderName + File.separator + gid;
		}
		return path;
	}

	/**
	 * Prefers the app's external cache dir and falls back to the internal cache dir when storage
	 * is unmounted or getExternalCacheDir returns null; it only builds a File handle and creates
	 * nothing.
	 */
	public static File getAppCacheFile(Context context, String fileName) {
		File file = null;

		if (isExternalMounted()) {
			File external = context.getExternalCacheDir();
			if (external != null) {
				file = new File(external, fileName);
				return file;
			}
		}

		return new File(context.getCacheDir(), fileName);
	}

	/**
	 * 获取 cache 文件夹，不自动创建
	 */
	public static File getCacheFolder(String gid) {
		String path = null;
		// Unlike getBasePath, any unmounted state switches to the internal cache dir, whatever the
		// removability.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
		) {
			path = BaseApplication.instance.getCacheDir().getAbsolutePath() + File.separator + rootFolderName + File.separator + gid + File.separator + cacheFolderName;
		} else {
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + rootFolderName + File.separator + gid + File.separator + cacheFolderName;
		}
		return new File(path);
	}
	
	public static File getPortraitDir(String gid) {
		// Always uses external storage, with no mount check.
		String path = Environment.getExternalStorageDirectory().getPath() + File.separator + rootFolderName + File.separator + gid + File.separator + portraitFolderName;
		File folder = new File(path);
		// The result of mkdirs is ignored, so callers get the File whether or not creation
		// succeeded.
		if (!folder.exists() || !folder.isDirectory()){
			folder.mkdirs();
		}
		return folder;
	}
	
	public static File getVideoDir(String gid) {
		String path = null;
		// Uses the same external/internal rule as getBasePath.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) &&
				Environment.isExternalStorageRemovable()) {
			path = BaseApplication.instance.getFilesDir().getAbsolutePath() + File.separator + rootFolderName + File.separator + gid + File.separator + videoFolderName;
		} else {
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + rootFolderName + File.separator + gid + File.separator + videoFolderName;
		}

		File folder = new File(path);
		if (!folder.exists() || !folder.isDirectory()){
			folder.mkdirs();
		}
		return folder;
	}
	
	public static File getVideoThumbDir(String gid) {
		String path = null;
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) &&
				Environment.isExternalStorageRemovable()) {
			path = BaseApplication.instance.getFilesDir().getAbsolutePath() + File.separator + rootFolderName + File.separator + gid + File.separator + videoThumbFolderName;
		} else {
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + rootFolderName + File.separator + gid + File.separator + videoThumbFolderName;
		}

		File folder = new File(path);
		if (!folder.exists() || !folder.isDirectory()){
			folder.mkdirs();
		}
		return folder;
	}
	
	public static File getSnapshotDir(String gid) {
		String path = null;
		// Snapshots fall back to the internal files dir on any unmounted state, a stricter test
		// than the one the video folders use.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + rootFolderName + File.separator + gid + File.separator + snapshotFolderName;
		} else {
			path = BaseApplication.instance.getFilesDir().getAbsolutePath() +File.separator + rootFolderName + File.separator + gid + File.separator + snapshotFolderName;
		}

		File folder = new File(path);
		if (!folder.exists() || !folder.isDirectory()){
			folder.mkdirs();
		}
		return folder;
	}
	
	public static boolean hasPortraitDir(String gid){
		// Builds the same path as getPortraitDir, but only checks it and never creates it.
		String path = Environment.getExternalStorageDirectory().getPath() + File.separator + rootFolderName + File.separator + gid + File.separator + portraitFolderName;
		File folder = new File(path);
		if (folder.exists() && folder.isDirectory()){
			return true;
		}
		return false;
	}
	
	public static String getPortraitFilePath(String gid){
		// A null or empty gid becomes "", so the folder segment is empty and the file is named
		// just .jpg.
		if (TextUtils.isEmpty(gid)){
			gid = "";
		}
		File portraitDir = getPortraitDir(gid);
		StringBuffer sb = new StringBuffer();
		// Appends '/' directly instead of File.separator; on Android the two are the same.
		sb.append(portraitDir.getAbsolutePath()).append('/').append(gid).append(".jpg");
		return sb.toString();
	}
	  
  public static void saveBitmapToFile(Bitmap bitmap, String filePath) {
    try {
      // Writes a full-quality JPEG to the given path, replacing any existing file; an IOException
      // is only printed, so callers cannot tell that the save failed.
      FileOutputStream fo = new FileOutputStream(filePath);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
      fo.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public static String createPictureFile(File folder, Device device) {
  	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
  	// The gallery id prefixes the name when one is present; otherwise the device's own id does.
  	String loginId = (VelravikApplication.getInstance().getLocalFileModel() != null && VelravikApplication.getInstance()
  			.getLocalFileModel().getGalleryId() != null) ? VelravikApplication
  			.getInstance().getLocalFileModel().getGalleryId() : null;
  	
  	// Example: gallery id g and channel 5 give g_ch05_<yyyyMMdd_HHmmss>.png, since %1$02d pads
  	// channels below 10 to two digits; names are unique only to the second, so two calls within
  	// one second produce the same name.
  	String filename = ((loginId == null) ? (device.getDeviceId()) : loginId)+"_" + String.format("ch%1$02d", device.getChannelNum())+"_"+ sdf.format(new Date()) + ".png";
  	String filePath = folder.getAbsolutePath() + File.separatorChar + filename;
  	
  	try {
	    // Creates an empty placeholder file; its boolean result and any IOException are ignored,
	    // and the path is returned either way.
	    new File(filePath).createNewFile();
    } catch (IOException e) {
	    e.printStackTrace();
    }
  	return filePath;
  }
  
  public static boolean deleteFile(String path){
  	return deleteFile(new File(path));
  }
  
  /**
   * Returns false both when the file is missing and when delete fails.
   */
  public static boolean deleteFile(File path){
    if(path.exists()){
      return path.delete();
    }
    return false;
  }
  
  public static boolean setAutoPlay(String deviceId, boolean needDisplay) {
  	// When the application's flavor check is true, the state is kept per device through
  	// CellularAutoPlayFileUtil; otherwise it is a single AutoType value shared by all devices,
  	// where 1 means on and 2 means off.
  	if(VelravikApplication.isHuaWeiFlavor()){
  		CellularAutoPlayFileUtil.setAutoPlayState(VelravikApplication.getInstance().getApplicationContext(), deviceId, needDisplay);
  	}else {
  		int autoType = needDisplay ? 1 : 2;
  		Log.d(logTag, "setAutoPlay="+autoType);
  		ConfigStore.getInstance(VelravikApplication.getInstance()).saveInt("AutoType", autoType);
  	}
  	// Always returns true; neither branch reports a failure.
  	return true;
  }
  
  public static boolean getAutoPlay(String deviceId) {
  	if(VelravikApplication.isHuaWeiFlavor()){
  		return CellularAutoPlayFileUtil.getAutoPlayState(VelravikApplication.getInstance().getApplicationContext(), deviceId);
  	}else {
  		// An unset AutoType defaults to 2, so auto-play is off until setAutoPlay stores 1.
  		int autoType = ConfigStore.getInstance(VelravikApplication.getInstance()).getInt("AutoType", 2);
  		Log.d(logTag, "getAutoPlay = "+autoType);
  		return autoType==1 ? true : false;
  	}
  }
  
  public static String getAppFolderName(){
  	return rootFolderName;
  }
  
  /**
   * 铃铛视频路径规则
   */
  public static String getBellRecordPath(String folder, String userName, int channelNo, String fileEndName) {
      // getVideoDir creates the video folder as a side effect, so computing a path also creates
      // its directory.
      File videoDir = getVideoDir(folder);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
      // Example: user u, channel 3 and extension .mp4 give u_ch03_<yyyyMMdd_HHmmss>_bell.mp4
      // inside the video folder.
      String fileName = userName + "_" + String.format("ch%1$02d", channelNo) + "_" + sdf.format(new Date()) + "_bell" + fileEndName;
      return videoDir.getAbsolutePath() + File.separatorChar + fileName;
  }

  public static String getVideoRecordPath(String folder, String userName, int channelNo, String fileEndName) {
      File videoDir = getVideoDir(folder);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
      String fileName = userName + "_" + String.format("ch%1$02d", channelNo) + "_" + sdf.format(new Date()) + fileEndName;
      return videoDir.getAbsolutePath() + File.separatorChar + fileName;
  }
  
  public static String getFishRecordPath(String folder, String userName, int channelNo, String mode, String fileEndName) {
      File videoDir = getVideoDir(folder);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
      // Adds "_fish_" and the mode before the extension, so a fish-eye recording differs from a
      // plain one only by this infix.
      String fileName = userName + "_" + String.format("ch%1$02d", channelNo) + "_" + sdf.format(new Date()) + "_fish_" + mode + fileEndName;
      return videoDir.getAbsolutePath() + File.separatorChar + fileName;
  }
  
  public static String getThumbPath(String folder, String recordingPath, String fileEndName){
  	File videoDir = getVideoDir(folder);
  	File thumbDir = getVideoThumbDir(folder);
  	// Swaps the video folder prefix for the thumbnail folder and then replaces the extension with
  	// .png; the recording path must come from the same folder value for the first swap to match.
  	// String.replace acts on every occurrence, so the extension string is also replaced anywhere
  	// else it appears in the path.
  	String thumbPath = recordingPath.replace(videoDir.getAbsolutePath(), thumbDir.getAbsolutePath());
  	thumbPath = thumbPath.replace(fileEndName, ".png");
  	return thumbPath;
  }

  public static String getDefaultPicturePath(File folder, Device device) {
  	// There is no timestamp, so one device and channel always map to one path, e.g. d1_ch02_.png.
  	String fileName = device.getDeviceId()+"_" + String.format("ch%1$02d", device.getChannelNum())+ "_" + pngSuffix;
  	return folder.getAbsolutePath() + File.separatorChar + fileName;
  }

}
