/*
 * Resolves per-user cache folders and stores bitmaps in them as PNG files named "<key>.png", then
 * finds those files again by key. Both saveBitmap and getCachedImagePath go through
 * getUserCacheDir, so a key saved under one user id is only found again with that same id.
 * getCacheDirectory is a separate path that returns a named subfolder of the context cache dir.
 */
package com.zendanor.video.message.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import app.VelravikApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap缓存的封装
 */
public class BitmapCache {
    private static final String CAMERA_DIR_NAME="VelravikCamera";
    private static final String CACHE_DIR_NAME = "VelravikCache";
    private static final String APP_PACKAGE_NAME="com.velravik.video";
    
    /**
     * When external storage is mounted it tries getInternalDir and falls back to getAppCacheDir
     * only if that returns null; otherwise it calls getAppCacheDir directly. Both helpers resolve
     * the same <context cache dir>/whichCache folder, so the result is that folder or null.
     */
    public static File getCacheDirectory(Context context, String whichCache) {
        File appCacheDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            appCacheDir = getInternalDir(context, whichCache);
            
            if (appCacheDir != null) {
                return appCacheDir;
            } else {
                appCacheDir = getAppCacheDir(context, whichCache);    
            }

        } else {
            appCacheDir = getAppCacheDir(context, whichCache);
        }

        return appCacheDir;
    }

    public static File getInternalDir(Context mContext, String whichCache) {
        File cacheDir = mContext.getCacheDir();
        File dir = new File(cacheDir, whichCache);
        // mkdirs returns false when the folder already exists, so isDirectory covers that case;
        // null means the path is a plain file or could not be created.
        if (dir.mkdirs() || dir.isDirectory()) {
            return dir;
        }
        return null;
    }

    public static File getAppCacheDir(Context context, String whichCache) {
        File cacheDir = context.getCacheDir();
        File dir = new File(cacheDir, whichCache);
        
        if (dir.mkdirs() || dir.isDirectory()) {
            return dir;
        }
        return null;
    }

    /**
     * Gives the absolute path only when <user cache dir>/<key>.png exists as a regular file, else
     * null; resolving the user dir also creates it as a side effect.
     */
    public static String getCachedImagePath(String key, String userID) {
       File cacheDir = getUserCacheDir(userID);
        if (cacheDir != null && cacheDir.exists()) {
            File result = new File(cacheDir, key + ".png");
            
            if (result.exists() && result.isFile()) {
                return result.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Builds <external storage>/VelravikCamera/<userID>/VelravikCache when external storage is
     * mounted. Otherwise it builds the same tail under the application cache dir.
     */
    public static File getUserCacheDir(String userID) {

        String filepath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+ CAMERA_DIR_NAME+File.separator+userID+File.separator+CACHE_DIR_NAME;
            
        } else {
            filepath = VelravikApplication.getInstance().getCacheDir().getAbsolutePath() +File.separator+ CAMERA_DIR_NAME+File.separator+userID+File.separator+CACHE_DIR_NAME;
        }
       File result = new File(filepath);
       // The mkdirs result is not checked here; callers test exists() on the returned File
       // instead.
       if (!result.exists() || result.isDirectory()==false) {
    	   
    	   result.mkdirs();
       }
       
       return result;
       
    }
    
    /**
     * 保存图片到本地
     * @return
     * 保存成功返回true
     */
    public static boolean saveBitmap(String guid, String key, Bitmap bitmap){
    	if (bitmap == null) {
			return false;
		}
    	   File cacheDir = getUserCacheDir(guid);
           if (cacheDir != null && cacheDir.exists()) {
        	   
			} else {
				return false;
			}
    	   int width = bitmap.getWidth();
    	   int height= bitmap.getHeight();
    	   // Either side at 480 or more triggers a halving, at most twice: 2000x1000 becomes
    	   // 1000x500 then 500x250, 480x100 becomes 240x50, and 4000x3000 stops at 1000x750, still
    	   // above 480.
    	   if ((width >= 480) || (height >= 480)) {
    		   width = width >> 1;
    		   height = height >> 1;

    		   if ((width >= 480) || (height >= 480)) {
    			   width = width >> 1;
        		   height = height >> 1;
        	}
    	}
           
           File result = new File(cacheDir, key + ".png");
               FileOutputStream outStream = null;
               try {
                   // Opening the stream creates or truncates the target file before the bitmap is
                   // scaled and written.
                   outStream = new FileOutputStream(result);

            	   // 按照指定的宽度，高度和过滤方式创建新的图片
                        Bitmap roundBitmap = Bitmap.createScaledBitmap(bitmap, width,
                         height, true);
            	   // PNG is lossless, so the quality value 100 has no effect on the output.
            	   roundBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                   outStream.flush();
                   outStream.close();

               } catch (Exception e) {
                   e.printStackTrace();
                   return false;
               } finally {
                   // Closes the stream on the exception path too; on success it was already closed
                   // above, and a second close on FileOutputStream does nothing.
                   if (outStream != null) {
                       try {
                           outStream.close();
                       } catch (Exception ignored) {
                       }
                   }
               }
           return true;
    	}
    
    /**
     * Returns null for every guid.
     */
    public static String getCachedFilePath(String guid) {
			return null;
	}
	
}
