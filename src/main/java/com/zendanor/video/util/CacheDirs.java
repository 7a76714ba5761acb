/*
 * Keeps one cached bitmap per device channel in a per-gallery plugin cache folder, in either a
 * "cache" or a "cacheTem" subfolder chosen by a boolean flag. The folder getters find the base
 * path from the gallery id held by VelravikApplication and create the subfolder when it is
 * missing. findCachedFile and saveBitmap call those getters, then match files by the name prefix
 * sanitized-device-id + "$$" + channel + "$$". saveBitmap deletes every file with that prefix
 * before it writes, so a lookup normally finds at most one match. Both sides build the prefix with
 * DeviceIdSanitizer.sanitize, so they agree only while that function stays the same.
 */
package com.zendanor.video.util;

import android.graphics.Bitmap;

import app.VelravikApplication;

import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.foundation.device.DeviceIdSanitizer;
import com.zendanor.video.localfile.DeviceGalleryId;

import java.io.File;
import java.io.FileOutputStream;

public class CacheDirs {

    private static final String cacheDirName = "cache";
    private static final String tempCacheDirName = "cacheTem";

    private static final String portraitDirName = "portrait";

    /**
     * Returns <plugin cache dir for the gallery>/cache, or null when the application has no
     * DeviceGalleryId or FilePathUtil returns no folder.
     */
    public static File getCacheDir(String rootFolderName) {
        DeviceGalleryId dgi = VelravikApplication.getInstance().getLocalFileModel();
        VelravikApplication velravikApplication = VelravikApplication.getInstance();
        if (dgi == null){
            return null;
        }
        File folder = FilePathUtil.getPluginFileCacheDir(velravikApplication, dgi.getGalleryId());
        if (folder != null){
            File buyCloudDir = new File(folder.getAbsolutePath() + File.separatorChar +
                    cacheDirName);
            // The result of mkdirs is not checked, so the returned File may still not exist; the
            // callers in this class test exists() before using it.
            if (!buyCloudDir.exists()){
                buyCloudDir.mkdirs();
            }
            return buyCloudDir;
        }
        return null;
    }
    
    /**
     * Resolves the folder the same way as getCacheDir but ends in the cacheTem subfolder, so temp
     * and persistent entries for one channel never share a directory.
     */
    public static File getTempCacheDir(String rootFolderName) {
        DeviceGalleryId dgi = VelravikApplication.getInstance().getLocalFileModel();
        VelravikApplication velravikApplication = VelravikApplication.getInstance();
        if (dgi == null){
            return null;
        }
        File folder = FilePathUtil.getPluginFileCacheDir(velravikApplication, dgi.getGalleryId());
        if (folder != null){
            File buyCloudDir = new File(folder.getAbsolutePath() + File.separatorChar +
                    tempCacheDirName);
            if (!buyCloudDir.exists()){
                buyCloudDir.mkdirs();
            }
            return buyCloudDir;
        }
        return null;
    }

    /**
     * 查找缓存文件
     *
     * @param isTem 是否临时缓存
     */
    public static String findCachedFile(String rootFolderName, String deviceId, int channelNo, boolean isTem) {
        File cacheRoot = null;
        if (isTem){
            cacheRoot = getTempCacheDir(rootFolderName);
        } else {
            cacheRoot = getCacheDir(rootFolderName);
        }
        // A null here means the gallery id or base folder was missing; exists() catches a
        // subfolder that mkdirs failed to create.
        if (cacheRoot == null || !cacheRoot.exists()) {
            return null;
        }
        // listFiles returns null on an I/O error or when the path is not a directory, and that
        // case is treated as no cache.
        File[] cacheFiles = cacheRoot.listFiles();
        if (cacheFiles == null) {
            return null;
        }
        // listFiles order is unspecified, so if several files share the prefix, the one returned
        // is arbitrary; the delete step in saveBitmap normally keeps this from happening.
        for (File cacheFile : cacheFiles) {
            String filePathName = cacheFile.getAbsolutePath();
            // The trailing "$$" keeps channel 1 from matching channel 10: "abc$$1$$" is not a
            // prefix of "abc$$10$$123.png".
            if (cacheFile.getName().startsWith(DeviceIdSanitizer.sanitize(deviceId) + "$$" + channelNo + "$$")) {
                // Returns the absolute path rather than the bare name, so callers can open it
                // directly.
                return filePathName;
            }
        }
        return null;
    }

    /**
     * 查找缓存文件
     */
    public static String findCachedFile(String rootFolderName, String deviceId, int channelNo) {
        // Defaults to the persistent cache folder.
        return findCachedFile(rootFolderName, deviceId, channelNo, false);
    }

    /**
     * 保存缓存文件
     */
    public static boolean saveBitmap(String rootFolderName, String deviceId, int channelNo, Bitmap bmp, boolean isTemp) {
        // A null bitmap returns false before any folder is touched, so no old file is deleted.
        if (bmp == null) return false;
        File cacheRoot = null;
        if (isTemp){
            cacheRoot = getTempCacheDir(rootFolderName);
        } else{
            cacheRoot = getCacheDir(rootFolderName);
        }
        if (cacheRoot == null || !cacheRoot.exists()) {
            return false;
        }

        // 如果已经存在之前的缓存文件，直接删除
        File[] cacheFiles = cacheRoot.listFiles();
        if (cacheFiles != null) {
            // Every file with this device/channel prefix is removed, including the fixed-name form
            // written by the isResetTime overload.
            for (File cacheFile : cacheFiles) {
                String filePathName = cacheFile.getName();
                if (filePathName.startsWith(DeviceIdSanitizer.sanitize(deviceId) + "$$" + channelNo + "$$")) {
                    cacheFile.delete();
                }
            }
        }

        // Example: device id "abc" and channel 2 give abc$$2$$<current millis>.png, so each save
        // gets a new name; the content is JPEG at quality 60 while the name ends in .png.
        File file = new File(cacheRoot, DeviceIdSanitizer.sanitize(deviceId) + "$$" + channelNo + "$$" + System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Returns true once the file has been written; false when writing threw.
        return true;
    }

    /**
     * Follows the same steps as the five-argument overload; only the file name form depends on
     * isResetTime.
     */
    public static boolean saveBitmap(String rootFolderName, String deviceId, int channelNo, Bitmap bmp, boolean isTemp, boolean isResetTime) {
        if (bmp == null) return false;
        File cacheRoot = null;
        if (isTemp){
            cacheRoot = getTempCacheDir(rootFolderName);
        } else{
            cacheRoot = getCacheDir(rootFolderName);
        }
        if (cacheRoot == null || !cacheRoot.exists()) {
            return false;
        }
        // 如果已经存在之前的缓存文件，直接删除
        File[] cacheFiles = cacheRoot.listFiles();
        if (cacheFiles != null) {
            for (File cacheFile : cacheFiles) {
                String filePathName = cacheFile.getName();
                if (filePathName.startsWith(DeviceIdSanitizer.sanitize(deviceId) + "$$" + channelNo + "$$")) {
                    cacheFile.delete();
                }
            }
        }
        // With isResetTime false, device abc and channel 2 give abc$$2$$.png, so repeated saves
        // reuse one path; that name still carries the $$2$$ prefix, so findCachedFile finds it.
        String fileName = isResetTime ? DeviceIdSanitizer.sanitize(deviceId) + "$$" + channelNo + "$$" + System.currentTimeMillis() + ".png" : DeviceIdSanitizer.sanitize(deviceId) + "$$" + channelNo + "$$.png";
        File file = new File(cacheRoot, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 保存缓存文件
     */
    public static boolean saveBitmap(String rootFolderName, String deviceId, int channelNo, Bitmap bmp) {
        // Defaults to the persistent folder with a timestamped name.
        return saveBitmap(rootFolderName, deviceId, channelNo, bmp, false);
    }
}
