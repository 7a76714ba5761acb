package com.garviza.foundation.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.format.DeviceIdLogFormatter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers that resolve the app's per-device and shared folders. There are two roots: the
 * public DCIM folder, whose media the gallery can list, and the app's generic files folder. Most
 * getters create the folder on demand and return null when mkdirs fails or the path exists as a
 * plain file.
 */
public class FilePathUtil {

    private static final String tag = "FilePathUtil";

    private static final String appDirName = "HaiqueCameraPro";
    private static final String noMediaFileName = ".nomedia";

    private static final String snapshotsDirName = "Snapshots";
    private static final String recordingsDirName = "Recordings";
    private static final String thumbnailsDirName = "Thumbnails";
    private static final String jCameraDirName = "JCamera";
    private static final String panoramaDirName = "Panorama";
    private static final String settingsDirName = "Settings";
    private static final String presetPointsDirName = "PresetPoints";
    private static final String devicePreviewDirName = "DevicePreview";
    private static final String pluginFileCacheDirName = "PluginFileUtilCache";
    private static final String thumbFileCacheDirName = "ThumbFileUtilCache";

    private static final String EUC_DATA_DIRECTORY = appDirName + File.separatorChar + "EUC";

    /**
     * Locale.US keeps the digits ASCII in file names. Times use the default time zone and have
     * one-second resolution.
     */
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    private static String formatTimestamp(Date date) {
        synchronized (timestampFormat) {
            return timestampFormat.format(date);
        }
    }

    /**
     * The Recordings folder under the shared picture directory is used to store device's recording files.
     *
     * @param galleryIdentifier, the device identifier, used for file separation.
     * @return the directory of recording file.
     */
    @Nullable
    public static File getRecordingDir(Context pContext, String galleryIdentifier) {
        String trimmedId = trimGalleryId(galleryIdentifier);
        File picDir = getSharedPictureDir(pContext);
        // Lives under the shared DCIM root without a .nomedia marker, so the gallery can list
        // recordings.
        File recFileDir = new File(picDir, trimmedId + File.separatorChar + recordingsDirName);
        if (!recFileDir.exists()) {
            if (recFileDir.mkdirs()) {
                return recFileDir;
            } else {
                Log.save(tag, "getRecordingDir, mkdirs failed");
                return null;
            }
        } else {
            if (recFileDir.isDirectory()) {
                return recFileDir;
            } else {
                Log.save(tag, "getRecordingDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * The Thumbnails folder, sibling of the Recordings folder.
     *
     * @param galleryIdentifier, the device identifier, used for file separation.
     * @return the directory of thumbnails file.
     */
    @Nullable
    public static File getThumbnailDir(Context pContext, String galleryIdentifier) {
        String trimmedId = trimGalleryId(galleryIdentifier);
        File picDir = getSharedPictureDir(pContext);
        File thumbDir = new File(picDir, trimmedId + File.separatorChar + thumbnailsDirName);
        if (!thumbDir.exists()) {
            if (thumbDir.mkdirs()) {
                // Recordings under the same device folder get no .nomedia marker and stay visible
                // to the gallery, while this sibling is hidden. The convert methods below rely on
                // both folders sharing the trimmed id.
                markNoMediaFolder(thumbDir);
                return thumbDir;
            } else {
                Log.save(tag, "getThumbnailDir, mkdirs failed");
                return null;
            }
        } else {
            if (thumbDir.isDirectory()) {
                // The marker is checked on every call, so it is recreated if it was deleted from
                // an existing folder.
                markNoMediaFolder(thumbDir);
                return thumbDir;
            } else {
                Log.save(tag, "getThumbnailDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * The file JCamera is a top level folder to store files.
     *
     * @return the directory of JCamera file.
     */
    @Nullable
    public static File getJCameraDir(Context pContext) {
        File genericFileDir = getGenericFilesDir(pContext);
        File jCameraDir = new File(genericFileDir, jCameraDirName);
        if (!jCameraDir.exists()) {
            if (jCameraDir.mkdirs()) {
                markNoMediaFolder(jCameraDir);
                return jCameraDir;
            } else {
                Log.save(tag, "getJCameraDir, mkdirs failed");
                return null;
            }
        } else {
            if (jCameraDir.isDirectory()) {
                markNoMediaFolder(jCameraDir);
                return jCameraDir;
            } else {
                Log.save(tag, "getJCameraDir, target exists and is not a directory");
                return null;
            }
        }
    }

    public static File getEucInternalFile(Context pt, String fileName) {
        if (pt == null || TextUtils.isEmpty(fileName)) return null;

        // This always uses internal storage, whatever the external mount state. It resolves to
        // filesDir/<appDirName>/EUC. A failed mkdirs is only logged, and a File is still returned,
        // so a later write can fail. Returns null only for a null context or an empty name.
        File jCameraDir = new File(pt.getFilesDir(), EUC_DATA_DIRECTORY);
        if (!jCameraDir.exists()) {
            boolean mkdirs = jCameraDir.mkdirs();
            Log.save(tag, "getEucInternalFile, mkdirs=" + mkdirs);
        }
        return new File(jCameraDir, fileName);
    }

    /**
     * The file settings is a top level folder to store files.
     *
     * @return the directory of settings file.
     */
    @Nullable
    public static File getSettingsDir(Context pContext) {
        File genericFileDir = getGenericFilesDir(pContext);
        File settingsDir = new File(genericFileDir, settingsDirName);
        if (!settingsDir.exists()) {
            if (settingsDir.mkdirs()) {
                return settingsDir;
            } else {
                Log.save(tag, "getSettingsDir, mkdirs failed");
                return null;
            }
        } else {
            if (settingsDir.isDirectory()) {
                return settingsDir;
            } else {
                Log.save(tag, "getSettingsDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * The device's root folder under the shared picture directory.
     *
     * @param galleryIdentifier, the device identifier, used for file naming.
     * @return the file directory.
     */
    public static File getSharedDeviceDir(Context pContext, String galleryIdentifier) {
        // Unlike the other getters, this one never creates the folder and never returns null, so
        // callers must check existence themselves.
        String trimmedId = trimGalleryId(galleryIdentifier);
        File picDir = getSharedPictureDir(pContext);
        return new File(picDir, trimmedId);
    }

    /**
     * @return the device's folder under the generic files directory, or null if it can't be created.
     */
    public static File getDeviceFilesDir(Context pContext, String galleryIdentifier) {
        // Uses the generic files root, not the shared picture root used by getSharedDeviceDir, so
        // the two device folders differ whenever external storage is mounted.
        String trimmedId = trimGalleryId(galleryIdentifier);
        File picDir = getGenericFilesDir(pContext);
        File devDir = new File(picDir, trimmedId);
        if (!devDir.exists()) {
            if (devDir.mkdirs()) {
                return devDir;
            } else {
                Log.save(tag, "getDeviceGenericFilesDir, mkdirs failed");
                return null;
            }
        } else {
            if (devDir.isDirectory()) {
                return devDir;
            } else {
                Log.save(tag, "getDeviceGenericFilesDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * Get the snapshot file directory.
     *
     * @param galleryIdentifier, the device identifier, used for file naming.
     * @return the snapshot file
     */
    @Nullable
    public static File getSnapshotDir(Context context, String galleryIdentifier) {
        String trimmedId = trimGalleryId(galleryIdentifier);
        File picDir = getSharedPictureDir(context);
        File picFileDir = new File(picDir, trimmedId + File.separatorChar + snapshotsDirName);
        if (!picFileDir.exists()) {
            if (picFileDir.mkdirs()) {
                return picFileDir;
            } else {
                Log.save(tag, "getSnapshotDir, mkdirs failed");
                return null;
            }
        } else {
            if (picFileDir.isDirectory()) {
                return picFileDir;
            } else {
                Log.save(tag, "getSnapshotDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * The Panorama folder is used to store device's panoramic files.
     *
     * @param galleryIdentifier, the device identifier, used for file separation.
     * @return the directory of panorama file.
     */
    @Nullable
    public static File getPanoramaDir(Context pContext, String galleryIdentifier) {
        String trimmedId = trimGalleryId(galleryIdentifier);
        File camDir = getGenericFilesDir(pContext);
        // Unlike Recordings and Snapshots, this folder lives under the generic files root, and
        // .nomedia keeps it out of the gallery.
        File panoramaDir = new File(camDir, trimmedId + File.separatorChar + panoramaDirName);
        if (!panoramaDir.exists()) {
            if (panoramaDir.mkdirs()) {
                markNoMediaFolder(panoramaDir);
                return panoramaDir;
            } else {
                Log.save(tag, "getPanoramaDir, mkdirs failed");
                return null;
            }
        } else {
            if (panoramaDir.isDirectory()) {
                markNoMediaFolder(panoramaDir);
                return panoramaDir;
            } else {
                Log.save(tag, "getPanoramaDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * The PresetPoints folder is used to store device's preset points files.
     *
     * @param galleryIdentifier, the device identifier, used for file separation.
     * @return the directory of preset points file.
     */
    @Nullable
    public static File getPresetPointsDir(Context pContext, String galleryIdentifier) {
        String trimmedId = trimGalleryId(galleryIdentifier);
        File camDir = getGenericFilesDir(pContext);
        File pspDir = new File(camDir, trimmedId + File.separatorChar + presetPointsDirName);
        if (!pspDir.exists()) {
            if (pspDir.mkdirs()) {
                markNoMediaFolder(pspDir);
                return pspDir;
            } else {
                Log.save(tag, "getPspImageDir, mkdirs failed");
                return null;
            }
        } else {
            if (pspDir.isDirectory()) {
                markNoMediaFolder(pspDir);
                return pspDir;
            } else {
                Log.save(tag, "getPspImageDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * The thumbnail file cache folder of a device.
     *
     * @param galleryIdentifier, the device identifier, used for file separation.
     * @return the directory of thumbnails file.
     */
    @Nullable
    public static File getThumbFileCacheDir(Context pContext, String galleryIdentifier) {
        String trimmedId = trimGalleryId(galleryIdentifier);
        File camDir = getGenericFilesDir(pContext);
        File thumbDir = new File(camDir, trimmedId + File.separatorChar + thumbFileCacheDirName);
        if (!thumbDir.exists()) {
            if (thumbDir.mkdirs()) {
                markNoMediaFolder(thumbDir);
                return thumbDir;
            } else {
                Log.save(tag, "getThumbFileUtilDir, mkdirs failed");
                return null;
            }
        } else {
            if (thumbDir.isDirectory()) {
                markNoMediaFolder(thumbDir);
                return thumbDir;
            } else {
                Log.save(tag, "getThumbFileUtilDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * The plugin file cache folder of a device.
     *
     * @param galleryIdentifier, the device identifier, used for file separation.
     * @return the directory of plugin cache files.
     */
    @Nullable
    public static File getPluginFileCacheDir(Context pContext, String galleryIdentifier) {
        String trimmedId = trimGalleryId(galleryIdentifier);
        File camDir = getGenericFilesDir(pContext);
        File pluginDir = new File(camDir, trimmedId + File.separatorChar + pluginFileCacheDirName);
        if (!pluginDir.exists()) {
            if (pluginDir.mkdirs()) {
                markNoMediaFolder(pluginDir);
                return pluginDir;
            } else {
                Log.save(tag, "getPluginFileUtilCacheDir, mkdirs failed");
                return null;
            }
        } else {
            if (pluginDir.isDirectory()) {
                markNoMediaFolder(pluginDir);
                return pluginDir;
            } else {
                Log.save(tag, "getPluginFileUtilCacheDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * The file devicepreview, create it if not exist.
     */
    @Nullable
    public static File getDevicePreviewDir(@NonNull Context context) {
        File camDir = getGenericFilesDir(context);
        File previewDir = new File(camDir, devicePreviewDirName);
        if (!previewDir.exists()) {
            if (previewDir.mkdirs()) {
                markNoMediaFolder(previewDir);
                return previewDir;
            } else {
                Log.save(tag, "getDevicePreviewDir, mkdirs failed");
                return null;
            }
        } else {
            if (previewDir.isDirectory()) {
                markNoMediaFolder(previewDir);
                return previewDir;
            } else {
                Log.save(tag, "getDevicePreviewDir, target exists and is not a directory");
                return null;
            }
        }
    }

    /**
     * Make a gallery identifier fit the save size.
     *
     * @param deviceGalleryId, device identifier, nonnull string.
     * @return return the trimmed string. if the deviceGalleryId
     * string length less or equals 16, return deviceGalleryId directly. Otherwise, return the front 16 characters.
     */
    private static String trimGalleryId(@NonNull String deviceGalleryId) {
        Log.d(tag, "trimGalleryId, deviceGalleryId: " + deviceGalleryId);
        // Ids longer than 16 characters keep only their first 16, so two ids that share those
        // characters resolve to the same device folder. For example, a 20-character id becomes its
        // first 16 characters. A null id throws NullPointerException here, so every per-device
        // getter needs a non-null id.
        return deviceGalleryId.length() > 16 ? deviceGalleryId.substring(0, 16) : deviceGalleryId;
    }

    /**
     * Marks the target folder as ".nomedia" folder, which means it will be ignored by
     * Android Gallery media finder. Files under the ".nomedia" folder will not be visible from
     * Android gallery.
     *
     * @param dir the target dir
     */
    private static void markNoMediaFolder(@NonNull File dir) {
        // Any existing entry named .nomedia counts as the marker. A failed creation is only
        // logged, and the folder is still returned by the caller.
        File noMediaFile = new File(dir, noMediaFileName);
        if (!noMediaFile.exists()) {
            try {
                boolean created = noMediaFile.createNewFile();
                Log.d(tag, "markNoMediaFolder, nomedia didn't exist, created=" + created);
            } catch (IOException e) {
                Log.e(tag, "markNoMediaFolder, nomedia create failed, e=" + e.getMessage());
            }
        } else {
            Log.v(tag, "markNoMediaFolder, nomedia already existed");
        }
    }

    /**
     * Save bitmap as JPEG to JCamera/picture_<timeMillis>.jpg.
     *
     * @return the saved file path, or null on failure.
     */
    public static String saveBitmapAsJpeg(Context context, Bitmap bitmap) {
        long timeMillis = System.currentTimeMillis();
        String imagePath = null;

        File jCameraDir = FilePathUtil.getJCameraDir(context);
        if (jCameraDir != null) {
            // The name is picture_<milliseconds>.jpg, for example picture_1234567890123.jpg. When
            // the JCamera folder is unavailable, imagePath stays null and null is returned.
            imagePath = jCameraDir.getAbsolutePath()
                    + File.separator
                    + "picture_"
                    + timeMillis
                    + ".jpg";

            // Try-with-resources closes the stream on both success and IOException. Quality 100 is
            // the top of the JPEG range 0 to 100.
            try (
                    BufferedOutputStream bos =
                            new BufferedOutputStream(new FileOutputStream(imagePath))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return imagePath;
    }

    /**
     * Deletes the directory with all files under it.
     */
    public static void deleteDirectory(File dir) {
        // A null, missing or non-directory argument is a no-op.
        if (null == dir || !dir.exists() || !dir.isDirectory()) {
            Log.i(tag, "deleteDirWihtFile, return");
            return;
        }
        // Children go first because File.delete removes a directory only when it is empty.
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete(); // delete file
            } else if (file.isDirectory()) {
                deleteDirectory(file); // recursively delete files under directory files
            }
        }
        dir.delete();// delete dir
    }

    public static String generateRecordingFileName(int indexNum, @NonNull String suffix) {
        String timeStampStr = formatTimestamp(new Date());
        // Names have the form <yyyyMMdd_HHmmss>_<index>.<suffix>, for example index 3 with suffix
        // "mp4" ends in "_3.mp4". The same index within one second gives the same name.
        String fileName = timeStampStr + "_" + indexNum + "." + suffix;
        Log.d(tag, "generateRecordingFileName, generated file name: " + fileName);
        return fileName;
    }

    /**
     * Generate snapshot file path, file name is always yyyyMMdd_HHmmss_position.suffix
     */
    @Nullable
    public static String generateSnapshotFilePath(Context context, String galleryId, int position, String suffix) {
        File snapshotDir = getSnapshotDir(context, galleryId);
        if (snapshotDir == null) {
            return null;
        }
        String timeStampStr = formatTimestamp(new Date());
        // Same name scheme as generateRecordingFileName. getSnapshotDir may create the folder as a
        // side effect, but the file itself is not created.
        String fileName = timeStampStr + "_" + position + "." + suffix;
        Log.d(tag, "getSnapshotPath, generated file name: " + fileName);
        File snapshotFile = new File(snapshotDir, fileName);
        return snapshotFile.getAbsolutePath();
    }

    /**
     * Get recording file full path with file name.
     */
    @Nullable
    public static String getRecordingFilePath(Context context, String galleryIdentifier, String recordFileName) {
        File recordingDir = getRecordingDir(context, galleryIdentifier);
        if (recordingDir == null) {
            return null;
        }
        // Only the folder is created; recordFileName is joined as given and the file may not
        // exist.
        File recFile = new File(recordingDir, recordFileName);
        return recFile.getAbsolutePath();
    }

    /**
     * Get Thumbnail file path with thumbnail file name.
     */
    @Nullable
    public static String getThumbnailFilePath(Context context, String galleryIdentifier, String thumbnailName) {
        File thumbDir = getThumbnailDir(context, galleryIdentifier);
        if (thumbDir == null) {
            return null;
        }
        File thumbFile = new File(thumbDir, thumbnailName);
        return thumbFile.getAbsolutePath();
    }

    /**
     * Converts recording file path to thumbnail file path. This method does not care about
     * the existence of target thumbnail file.
     */
    @Nullable
    public static String convertRecordingToThumbnailPath(Context context, String galleryIdentifier, String absolutePath) {
        File recordingDir = FilePathUtil.getRecordingDir(context, galleryIdentifier);
        File thumbnailDir = FilePathUtil.getThumbnailDir(context, galleryIdentifier);
        if (recordingDir == null || thumbnailDir == null) {
            return null;
        }
        // String.replace swaps every occurrence of the recordings folder path, not just a leading
        // one. If absolutePath does not contain that folder, for example because it was built
        // while storage was in the other mount state, it comes back unchanged instead of null.
        return absolutePath.replace(recordingDir.getAbsolutePath(), thumbnailDir.getAbsolutePath());
    }

    /**
     * Converts thumbnail file path to recording file path. This method does not care about
     * the existence of target recording file.
     */
    @Nullable
    public static String convertThumbnailToRecordingPath(Context context, String galleryIdentifier, String absolutePath) {
        File recordingDir = FilePathUtil.getRecordingDir(context, galleryIdentifier);
        File thumbnailDir = FilePathUtil.getThumbnailDir(context, galleryIdentifier);
        if (recordingDir == null || thumbnailDir == null) {
            return null;
        }
        // Same rule in reverse: a path outside the current thumbnails folder comes back unchanged.
        return absolutePath.replace(thumbnailDir.getAbsolutePath(), recordingDir.getAbsolutePath());
    }

    /**
     * Get the preset point image path.
     *
     * @param pspId             preset point id
     * @return null if the preset points directory is unavailable. Otherwise, absolute path of PSP image file.
     */
    @Nullable
    public static String getPspImagePath(Context context, String galleryIdentifier, String pspId) {
        Log.d(tag, "getPspImagePath, psp=" + pspId);
        File pspDir = getPresetPointsDir(context, galleryIdentifier);
        if (pspDir == null) {
            return null;
        }
        // The name is pspimage_<pspId>.png, for example pspId "2" gives pspimage_2.png. pspId is
        // inserted as given.
        String imageFileName = "pspimage_" + pspId + ".png";
        File pspImageFile = new File(pspDir, imageFileName);
        return pspImageFile.getAbsolutePath();
    }

    /**
     * Get Device preview file.
     */
    @Nullable
    public static File getDevicePreviewFile(Context context, String identifier) {
        File previewDir = getDevicePreviewDir(context);
        // The folder lookup runs before the identifier check, so the preview folder may be created
        // even when null is returned. All devices share one preview folder and are told apart only
        // by file name, for example "<sanitized>_four_preview.png". The raw identifier is logged
        // only through DeviceIdLogFormatter.
        String sanitizedIdentifier = DeviceIdSanitizer.sanitize(identifier);
        if (previewDir == null || TextUtils.isEmpty(sanitizedIdentifier)) {
            Log.save(tag, "getDevicePreview, dir is null or identifier is empty, d=" + DeviceIdLogFormatter.format(identifier));
            return null;
        }
        String previewFileName = sanitizedIdentifier + "_four_preview.png";
        Log.d(tag, "getDevicePreview, fileName=" + previewFileName);
        return new File(previewDir, previewFileName);
    }

     /**
     * The HaiqueCameraPro folder in the app's external files directory if external storage is available.
     * Otherwise the HaiqueCameraPro folder under the app internal files directory.
     */
    public static File getGenericFilesDir(
             @NonNull Context context
    ) {
        if (isExternalStorageMounted()) {
            Log.d(tag, "getGenericFilesDir, external storage available");
            File externalDir = context
                     .getExternalFilesDir(null);
            // getExternalFilesDir can return null even when the state reports mounted, so internal
            // storage is used in that case as well. This method never creates the folder.
            if (externalDir == null) {
                Log.save(tag, "getGenericFilesDir, external storage returned null, fallback to internal");
                return new File(context.getFilesDir(), appDirName);
            }
            return new File(externalDir, appDirName);
        } else {
            Log.save(tag, "getGenericFilesDir, external storage not available, fallback to internal");
            return new File(context.getFilesDir(), appDirName);
        }
    }

    public static boolean isExternalStorageMounted() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(extStorageState);
    }

    /**
     * The HaiqueCameraPro folder in the external public DCIM directory. If external storage is not
     * mounted, the HaiqueCameraPro folder under the app internal files directory.
     */
    public static File getSharedPictureDir(@NonNull Context context) {
        // The root is chosen on every call, so paths computed while storage was mounted may not
        // match paths computed later. When unmounted, this returns the same folder as
        // getGenericFilesDir, so the shared tree (Recordings, Snapshots, Thumbnails) and the
        // generic tree (Panorama, PresetPoints, caches) merge under one per-device folder in
        // private internal storage, where the gallery cannot see them.
        if (isExternalStorageMounted()) {
            Log.d(tag, "getSharedPictureDir, external storage available");
            File sharedPictureFile
                    = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            return new File(sharedPictureFile, appDirName);
        } else {
            Log.save(tag, "getSharedPictureDir, external storage returned null, fallback to internal");
            return new File(context.getFilesDir(), appDirName);
        }
    }

}
