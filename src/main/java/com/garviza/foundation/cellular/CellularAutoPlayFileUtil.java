/*
 * Stores a per-device on/off permission as the presence of an empty marker file, named after the
 * sanitized device id, inside a "CellularAutoPlay" folder under the settings directory.
 * getAutoPlayState reports true only when that file exists, and setAutoPlayState creates or
 * deletes it. Both resolve the folder through getCellularAutoPlayDir, which creates it on demand.
 * When no folder is available, reads return false and writes do nothing.
 */
package com.garviza.foundation.cellular;

import android.content.Context;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;

import java.io.File;
import java.io.IOException;

public class CellularAutoPlayFileUtil {

    private static final String TAG = "CellularAutoPlayFileUtil";
    private static final String DIR_NAME = "CellularAutoPlay";

    /**
     * Returns null when the settings dir is null or when the folder path is already taken by a
     * regular file.
     */
    private static File getCellularAutoPlayDir(Context context){
        File dir = FilePathUtil.getSettingsDir(context);
        File cellularAutoPlayDir = null;
        if (null != dir) {
            cellularAutoPlayDir = new File(dir, DIR_NAME);
            if (cellularAutoPlayDir.exists() && !cellularAutoPlayDir.isDirectory()) {
                Log.save(TAG, "getCellularAutoPlayDir, exist and not directory");
                return null;
            } else if(!cellularAutoPlayDir.exists()) {
                cellularAutoPlayDir.mkdirs();
            }
        }
        return cellularAutoPlayDir;
    }

    /* return current permit state, true permitted*/
    public static boolean getAutoPlayState(Context context, String deviceID) {
        File autoPlayDir = getCellularAutoPlayDir(context);
        if(null == autoPlayDir || null == deviceID){
            Log.save(TAG, "getAutoPlayState, dir/device is null, return false");
            return false;
        }
        // Reads and writes sanitize the same id the same way, so a given device always maps to one
        // marker file.
        File autoPlayFile = new File(autoPlayDir, DeviceIdSanitizer.sanitize(deviceID));
        return autoPlayFile.exists();
    }

    public static void setAutoPlayState(Context context, String deviceID, boolean isCellularAutoPlayPermitted) {
        Log.save(TAG, "setAutoPlayState, isCellularAutoPlayPermitted=" + isCellularAutoPlayPermitted);
        File autoPlayDir = getCellularAutoPlayDir(context);
        if(null == autoPlayDir || null == deviceID){
            Log.save(TAG, "setAutoPlayState, dir/device is null, return");
            return;
        }

        File autoPlayFile = new File(autoPlayDir, DeviceIdSanitizer.sanitize(deviceID));
        if(isCellularAutoPlayPermitted) {
            // An existing marker is left untouched; a creation error is swallowed, which leaves
            // the state reading as not permitted.
            if(!autoPlayFile.exists()) {
                try {
                    autoPlayFile.createNewFile();
                } catch (IOException ignore) {
                }
            }
        } else {
            if(autoPlayFile.exists()) {
                autoPlayFile.delete();
            }
        }
    }
}
