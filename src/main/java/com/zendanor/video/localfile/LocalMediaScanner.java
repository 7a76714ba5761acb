/*
 * Scans folders for media files, wraps each one as a Media of the given MediaType, and groups them
 * in TreeMaps keyed by the day each file was last modified. createDateSortedMap builds the map
 * with ModifiedTimeComparator, which parses the keys back into times so that later days come
 * first. The scan methods choose a filename filter, addNamedFilesFlagged builds each Media, and
 * addMediaToMap appends it under its day key, creating the list on first use. A null, missing or
 * non-directory folder leaves the map unchanged. The checks for mp4, plugin-image and "mini" names
 * are separate helpers.
 */
package com.zendanor.video.localfile;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.VelravikApplication;

import com.velravik.ui.Media;
import com.velravik.ui.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * 本地视频和图片扫描器
 */

public class LocalMediaScanner {

    /**
     * 扫描media到map中
     *
     * @param dir       待扫描文件夹
     */
    public static TreeMap<String, List<Media>> scanMediaByDate(File dir, MediaType mediaType) {
        // This key pattern must match the "yyyy-MM-dd" used to tag files in addNamedFilesFlagged,
        // or the comparator would parse the keys with the wrong pattern.
        TreeMap<String, List<Media>> mediaMap = createDateSortedMap("yyyy-MM-dd");
        scanMediaInto(dir, mediaMap, mediaType);
        return mediaMap;
    }

    /**
     * 扫描文件夹中的文件(media标记为true)
     */
    public static TreeMap<String, List<Media>> scanMediaFromSubdirs(File downloadDir, MediaType mediaType) {
        TreeMap<String, List<Media>> mediaMap = createDateSortedMap("yyyy-MM-dd");

        scanSubdirMediaInto(downloadDir, mediaMap, mediaType);
        return mediaMap;
    }


    public static boolean isMp4Name(String filename) {
        // The match ignores case: "Clip.MP4" matches, but "clip.mp4.tmp" does not.
        return filename.toLowerCase().endsWith(".mp4");
    }

    /**
     * Raw Comparator over the String keys; two keys that parse to the same time compare as 0, so
     * the TreeMap treats them as a single key.
     */
    static class ModifiedTimeComparator implements Comparator {
        String dateFormat;

        ModifiedTimeComparator(String dateFormat) {
            this.dateFormat = dateFormat;
        }

        @Override
        public int compare(Object o, Object o1) {
            long time1 = DateUtil.parseTime((String) o, dateFormat);
            long time2 = DateUtil.parseTime((String) o1, dateFormat);

            if (time1 > time2) {
                return -1;
            } else if (DateUtil.parseTime((String) o, dateFormat) < DateUtil.parseTime((String) o1, dateFormat)) {
                return 1;
            } else {
                return 0;
            }

        }
    }


    @NonNull
    public static TreeMap<String, List<Media>> createDateSortedMap(String dateFormat) {
        return new TreeMap<String, List<Media>>(new ModifiedTimeComparator(dateFormat));
    }


    public static TreeMap<String, List<Media>> scanMediaInto(File dir,
                                                             TreeMap<String, List<Media>> mediaMap,
                                                             MediaType mediaType) {
        // Returning the map unchanged lets callers chain several scans into one map without null
        // checks.
        if (dir == null || !dir.exists() || !dir.isDirectory()) return mediaMap;

        // File.list returns null when listing fails; addNamedFilesFlagged then adds nothing.
        String[] namelist = listMp4OrPngNames(dir);
        addNamedFiles(dir, mediaMap, namelist, mediaType);
        return mediaMap;
    }

    /**
     * 扫描文件夹中的文件到map中
     */
    public static TreeMap<String, List<Media>> scanSubdirMediaInto(File parentDir, TreeMap<String, List<Media>> mediaMap, MediaType mediaType) {
        if (parentDir == null || !parentDir.exists() || !parentDir.isDirectory())
            return mediaMap;
        // Names come through the LocalFileFilter filter, and media from this directory are flagged
        // true.
        String[] list = listFilteredNames(parentDir);
        addNamedFilesFlagged(parentDir, mediaMap, list, mediaType, true);
        return mediaMap;
    }

    private static String[] listMp4Names(File parentDir) {
        return parentDir.list(new Mp4FileFilter());
    }

    /**
     * 扫描文件到map中
     */
    public static void addNamedFiles(File parentDir, TreeMap<String, List<Media>> mediaMap, String[] list, MediaType mediaType) {
        addNamedFilesFlagged(parentDir, mediaMap, list, mediaType, false);
    }


    private static String[] listFilteredNames(File parentDir) {
        return parentDir.list(new LocalFileFilter());
    }

    private static String[] listMp4OrPngNames(File dir) {
        return dir.list(new Mp4OrPngFilter());
    }

    public static void addNamedFilesFlagged(File parentDir,
                                            TreeMap<String, List<Media>> mediaMap,
                                            String[] list,
                                            MediaType mediaType,
                                            boolean flag) {
        // A null map, or a null name list such as a failed File.list produces, adds nothing.
        if (mediaMap == null || list == null) return;

        for (String name : list) {
            File media = new File(parentDir, name);
            // The flag goes to Media unchanged: false from addNamedFiles, true from
            // scanSubdirMediaInto.
            Media objMedia = new Media(Uri.fromFile(media), flag);
            objMedia.setMediaType(mediaType);

            // Files modified on the same day share one list, in the order the directory listing
            // returned them.
            String tag = DateUtil.formatTime(media.lastModified(), "yyyy-MM-dd", null);
            addMediaToMap(mediaMap, tag, objMedia);
        }
    }

    /**
     * 判断名字是不是插件图片
     */
    public static boolean isPluginImageName(String filename) {


        // Becomes true when the name contains the model's gallery id, its device id or any of its
        // previous gallery ids; without a model it stays false.
        boolean hasModelId = false;

        DeviceGalleryId fileModel = null;
        if (VelravikApplication.getInstance().getLocalFileModel() != null) {
            fileModel = VelravikApplication.getInstance().getLocalFileModel();
            if (fileModel.getGalleryId() != null && filename.contains(fileModel.getGalleryId())) {
                hasModelId = true;
            }
            if (fileModel.getDeviceId() != null && filename.contains(fileModel.getDeviceId())) {
                hasModelId = true;
            }
            if (fileModel.getPrevGalleryIds() != null) {
                for (String s : fileModel.getPrevGalleryIds()) {
                    if (filename.contains(s)) {
                        hasModelId = true;
                    }
                }
            }
        }

        // The name must contain the SDK version or a model id, and it must end in .png, .jpg or
        // .jpeg in any case; for example "x_<galleryId>.JPG" passes, but "x_<galleryId>.mp4" does
        // not.
        if (filename.contains(VelravikApplication.getInstance().getSdkVersion()) || hasModelId) {
            if (filename.toLowerCase().endsWith(".png") || filename.toLowerCase().endsWith(".jpg") || filename.toLowerCase().endsWith(".jpeg")) {

                return true;
            }

        }
        return false;
    }

    /**
     * 将文件列表加入TreeMap
     *
     * @param mediaMap  媒体TreeMap
     * @param fileList  待处理文件列表
     */
    public static void addFileListToMap(TreeMap<String, List<Media>> mediaMap, String date,
                                        List<File> fileList, MediaType mediaType) {
        // Every file goes under the one date key from the caller, not under its own modification
        // day, and each Media is built without a flag.
        if (mediaMap == null || fileList == null) return;
        for (File file : fileList) {
            Media media = new Media(Uri.fromFile(file));
            media.setMediaType(mediaType);

            addMediaToMap(mediaMap, date, media);
        }
    }

    /**
     * 创建列表并将媒体加入列表中
     *
     * @param date     媒体日期key
     * @param media    待处理媒体
     */
    public static void addMediaToMap(TreeMap<String, List<Media>> mediaMap, String date, Media media) {
        // The lookup goes through the map's comparator, so any key string that parses to the same
        // time reaches the same list.
        List<Media> mediaList = mediaMap.get(date);
        if (mediaList != null) {
            mediaList.add(media);
        } else {
            mediaList = new ArrayList<Media>();
            mediaList.add(media);
            mediaMap.put(date, mediaList);
        }
    }

    /**
     * 名字是否包含mini
     */
    public static boolean isMiniName(String name) {

        // Case-sensitive substring test: null, empty and "MINI" all give false, and
        // "clip_mini.mp4" gives true.
        if (!TextUtils.isEmpty(name) && name.contains("mini"))
            return true;

        return false;

    }


}
