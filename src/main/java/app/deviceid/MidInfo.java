/*
 * Holds an identifier record of user, hardware address, machine ID and timestamp, and converts it
 * to and from JSON under the keys ui, mc, mid and ts. Storage layers save its toString text and
 * rebuild it with fromJson.
 */
package app.deviceid;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MID信息模型类
 */
public final class MidInfo {

	// 用户标识
	String userId = null;

	// 设备标识
	String macAddress = null;

	// 设备mid号
	String machineId = "0";

	// mid信息产生的时间戳
	long timestamp = 0;

	/**
	 * JSON对象转MID对象
	 * 
	 * @param jsonStr 用于转换的JSON格式字符串
	 * @return MID对象
	 */
	static MidInfo fromJson(String jsonStr) {

		// Missing or null keys keep the defaults, so an empty record has machineId "0" and
		// timestamp 0.
		MidInfo midObj = new MidInfo();

		if (MidUtils.isNotEmpty(jsonStr)) {

			try {

				JSONObject json = new JSONObject(jsonStr);

				if (!json.isNull("ui")) {
					midObj.userId = json.getString("ui");
				}

				if (!json.isNull("mc")) {
					midObj.macAddress = json.getString("mc");
				}

				if (!json.isNull("mid")) {
					midObj.machineId = json.getString("mid");
				}

				if (!json.isNull("ts")) {
					midObj.timestamp = json.getLong("ts");
				}

			} catch (JSONException ex) {

				// Malformed JSON is only logged; fields parsed before the error stay set.
				Log.w("MID", ex);
			}
		}

		return midObj;
	}

	/**
	 * mid对象转json
	 *
	 * @return JSON格式字符串
	 */
	private JSONObject toJson() {

		JSONObject json = new JSONObject();

		try {

			MidUtils.putString(json, "ui", userId);

			MidUtils.putString(json, "mc", macAddress);

			MidUtils.putString(json, "mid", machineId);

			json.put("ts", timestamp);

		} catch (JSONException ex) {

			Log.w("MID", ex);
		}

		return json;
	}

	/**
	 * 获取Mid
	 *
	 * @return Mid
	 */
	public final String getMachineId() {
		return machineId;
	}

	@Override
	public final String toString() {
		return this.toJson().toString();
	}
}
