/*
 * Stores the encoded record in the default shared preferences, which count as always available, so
 * this layer is written on every save.
 */
package app.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * 基于SharedPreferences的MID存储层
 */
final class SharedPrefsStorage extends MidStorage {

	public SharedPrefsStorage(Context cxt) {

		super(cxt);
	}

	@Override
	protected final void write(String content) {

		synchronized (this) {

			Log.i("MID", "write mid to sharedPreferences");

			final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
			final SharedPreferences.Editor editor = sp.edit();

			editor.putString(MidUtils.decode(""), content);
			// commit writes synchronously, so the value is stored before saveMid moves on.
			editor.commit();
		}
	}

	@Override
	protected final boolean isAvailable() {

		return true; // SharePreference认为可用
	}

	@Override
	protected final String read() {

		synchronized (this) {

			Log.i("MID", "read mid from sharedPreferences");

			final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
			// Returns null when no value has been stored.
			return sp.getString(MidUtils.decode(""), null);
		}
	}
}
