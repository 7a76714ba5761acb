/*
 * Caches bitmaps in two tiers keyed by the MD5 hex of the caller's key: a memory LRU sized in
 * bytes and, when enough storage is free, a FunctionEventCallback disk cache in the app's bitmap
 * cache directory. Reads try memory first, then decode from disk at AlarmThumbTask's maximum thumb
 * size and copy the result into memory. Disk writes store PNG data. Disk calls throw on the main
 * thread, and clear drops memory entries and shuts the disk tier for the rest of the instance's
 * life.
 */
package com.zendanor.video.bitmap;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.os.StatFs;

import androidx.collection.LruCache;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.alarmthumb.AlarmThumbTask;
import com.zendanor.video.util.StorageUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BitmapCache {

	private static final String TAG = "BitmapLoader";
	private static final int VALUE_INDEX = 0;
	private static final String BITMAP_CACHE_DIR = "bitmap";
	private static final long MAX_DISK_SIZE = 200 * (1 << 20);
	private FunctionEventCallback diskCache;
	private boolean diskCacheEnabled = false;
	private ThumbnailScaler decoder = new ThumbnailScaler();
	private LruCache<String, Bitmap> memoryCache;
	private volatile static BitmapCache instance = null;

	private BitmapCache(Context context) {
		// One eighth of the heap limit, counted in bytes because BitmapLruCache sizes entries by
		// byte count; a 256 MiB limit gives 33,554,432.
		int max = (int) (Runtime.getRuntime().maxMemory() / 8);
		memoryCache = new BitmapLruCache(this, max);
		File dir = StorageUtil.getAppCacheFile(context, BITMAP_CACHE_DIR);
		if (!dir.exists())
			dir.mkdirs();
		// MAX_DISK_SIZE is 200 × 1,048,576 = 209,715,200 bytes; without more usable space than
		// that, or if open fails, diskCacheEnabled stays false, so disk reads return null and disk
		// writes return at once.
		if (getFreeSpace(dir) > MAX_DISK_SIZE) {
			try {
				diskCache = FunctionEventCallback.open(dir,
						1, 1, MAX_DISK_SIZE);
				diskCacheEnabled = true;
			} catch (IOException e) {
				diskCacheEnabled = false;
				e.printStackTrace();
			}
		}
	}

	/**
	 * Double-checked locking on the volatile field; only the first caller's context is used, and
	 * later contexts are ignored.
	 */
	public static BitmapCache getInstance(Context context) {
		if (instance == null) {
			synchronized (BitmapCache.class) {
				if (instance == null)
					instance = new BitmapCache(context);
			}
		}
		return instance;
	}

	private void putMemoryIfAbsent(String url, Bitmap bitmap) {
		// url is already hashed here
		Bitmap b = memoryCache.get(url);
		if (b != null)
			return;
		memoryCache.put(url, bitmap);
	}

	private String hashKey(String key) {
		String cacheKey;

		try {
			final MessageDigest mDigest = MessageDigest.getInstance("MD5");
			mDigest.update(key.getBytes());
			// The 16-byte MD5 becomes a 32-character hex key; if MD5 is unavailable the decimal
			// String.hashCode is used instead.
			cacheKey = toHex(mDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			cacheKey = String.valueOf(key.hashCode());
		}
		return cacheKey;
	}

	/**
	 * Takes the raw key. A memory miss falls through to getFromDisk, so calling this on the main
	 * thread throws unless the bitmap is already in memory.
	 */
	public Bitmap getBitmap(String key) {
		Bitmap bitmap = getFromMemory(key);
		if (bitmap == null)
			bitmap = getFromDisk(key, AlarmThumbTask.THUMB_MAX_WIDTH,
					AlarmThumbTask.THUMB_MAX_HEIGHT);
		return bitmap;
	}

	public void putToDisk(String key, Bitmap bitmap) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("不应该在UI线程putBitmapFromDiskCache");
		}
		if (!diskCacheEnabled)
			return;
		String hashedKey = hashKey(key);
		FunctionEventCallback.Editor edit = null;
		try {
			edit = diskCache.edit(hashedKey);
			if (edit == null)
				return;
			OutputStream os = null;
			try {
				os = new BufferedOutputStream(edit.newOutputStream(VALUE_INDEX));
				if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os))
					edit.commit();
				else
					edit.abort();
			} finally {
				if (os != null)
					os.close();
			}
		} catch (IOException e) {
			// On an I/O failure the pending edit is aborted, and a second IOException from abort
			// is swallowed, so a failed write ends silently.
			try {
				if (edit != null)
					edit.abort();
			} catch (IOException ignored) {
			}
		}
	}

	public Bitmap getFromMemory(String key) {
		String hashKey = hashKey(key);
		return memoryCache.get(hashKey);
	}

	public boolean containsInMemory(String key) {
		String hashKey = hashKey(key);
		return memoryCache.get(hashKey) != null;
	}

	public void putBitmap(String url, Bitmap bitmap) {
		String hashKey = hashKey(url);
		// An existing entry is kept rather than replaced, so a second put with the same url leaves
		// the first bitmap in memory.
		if (memoryCache.get(hashKey) == null) {
			LogUtil.d(TAG, "addBitmapToMemoryCacheByUrl" + " url = " + url + " size = " + bitmap.getByteCount());
			memoryCache.put(hashKey, bitmap);
		}
	}

	public Bitmap getFromDisk(String key, int reqWidth, int reqHeight) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("不应该在UI线程getBitmapFromDiskCache");
		}
		Bitmap bitmap = null;
		if (!diskCacheEnabled)
			return bitmap;
		String hashKey = hashKey(key);
		FunctionEventCallback.Snapshot snapshot = null;
		try {
			snapshot = diskCache.get(hashKey);
			if (snapshot == null)
				return null;

			FileDescriptor fd = null;
			FileInputStream fis = (FileInputStream) snapshot
					.getInputStream(VALUE_INDEX);
			if (fis == null)
				return null;
			fd = fis.getFD();
			if (fd != null) {
				bitmap = decoder.decodeFileDescriptor(fd,
						reqWidth, reqHeight);
			}
			// The decoded bitmap goes into memory under the already hashed key, so a later
			// getFromMemory with the same raw key hits without touching disk.
			if (bitmap != null)
				putMemoryIfAbsent(hashKey, bitmap);
		} catch (IOException e) {
			return bitmap;
		} finally {
			if (snapshot != null)
				snapshot.close();
		}
		return bitmap;
	}

	@TargetApi(9)
	public long getFreeSpace(File path) {
		// From API 9 on, File.getUsableSpace is used; older versions multiply block size by
		// available blocks, e.g. 4,096 × 1,000 = 4,096,000 bytes.
		if (Build.VERSION.SDK_INT >= 9)
			return path.getUsableSpace();
		StatFs statFs = new StatFs(path.getPath());
		long blockSize = statFs.getBlockSize();
		long availableBlocks = statFs.getAvailableBlocks();
		return blockSize * availableBlocks;
	}

	private String toHex(byte[] bytes) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF drops sign extension, so byte -1 becomes ff; single hex digits are
			// padded, so 0x0A becomes 0a.
			String conversionStr = Integer.toHexString(bytes[i] & 0xFF);
			if (conversionStr.length() == 1) {
				builder.append('0');
			}
			builder.append(conversionStr);
		}
		return builder.toString();
	}

	public void clear() {
		if (memoryCache != null) {
			memoryCache.evictAll();
			memoryCache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));
		}
		// After close the field is nulled and the flag cleared, so later disk reads return null
		// and writes return immediately; nothing reopens the disk tier.
		if (diskCache != null) {
			try {
				diskCache.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			diskCache = null;
			diskCacheEnabled = false;
		}
	}

}
