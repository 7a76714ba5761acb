/*
 * Stores the encoded record as a Settings.System string, reading and writing only when
 * MidUtils.checkPermission reports WRITE_SETTINGS; otherwise load returns null and save does
 * nothing.
 */
package app.deviceid;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

/**
 * 基于Settings.System的MID存储层
 * 
 * 需要WRITE_SETTINGS权限
 */
public final class SettingsStorage extends MidStorage {

	public SettingsStorage(Context cxt) {

		super(cxt);
	}

	@Override
	protected final void write(String content) {

		// Reads and writes lock on this instance, so calls on this layer never overlap.
		synchronized (this) {

			Log.i("MID", "write mid to Settings.System");

			Settings.System.putString( this.context.getContentResolver(),
					MidUtils.decode(""),
					content);
		}
	}

	@Override
	protected final boolean isAvailable() {

		return MidUtils.checkPermission(this.context, "android.permission.WRITE_SETTINGS");
	}

	@Override
	protected final String read() {

		synchronized (this) {

			Log.i("MID", "read mid from Settings.System");

			return Settings.System.getString( this.context.getContentResolver(),
					MidUtils.decode(""));
		}
	}
}
