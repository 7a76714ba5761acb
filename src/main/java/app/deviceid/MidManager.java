/*
 * Reads and writes one machine ID across three storage layers keyed 1, 2 and 4: SettingsStorage,
 * SecureStorage and SharedPrefsStorage. Reading tries the layers in that order and takes the first
 * valid ID; saving rebuilds the record and writes it to all layers. The single instance keeps the
 * application context from the first getInstance call.
 */
package app.deviceid;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MID管理器
 * 
 * 类的对外提供的接口：
 * getMidInfo():返回一个MID实例对象
 * saveMid(String mid)：保存当前的MID内容到本地
 */

public final class MidManager {

	private static MidManager instance = null;
	// 每次使用的存储
	private Map<Integer, MidStorage> storages = null;

	private int retryCount = 0;

	private Context appContext = null;

	/**
	 * 构造器
	 */
	private MidManager(Context cxt) {

		this.appContext = cxt.getApplicationContext();

		this.storages = new HashMap<Integer, MidStorage>(3);
		this.storages.put(Integer.valueOf(1), new SettingsStorage(this.appContext));
		this.storages.put(Integer.valueOf(2), new SecureStorage(this.appContext));
		this.storages.put(Integer.valueOf(4), new SharedPrefsStorage(this.appContext));
	}

	/**
	 * 从存储层读取mid
	 *
	 * @param midStorageLayer 期望读取的存储层
	 * @return MID对象
	 */
	private MidInfo loadFromStorages(final List<Integer> midStorageLayer) {

		if (midStorageLayer.size() >= 0) {
			for (Integer layer : midStorageLayer) {
				MidStorage storage = this.storages.get(layer);
				if (storage == null) {
					continue;
				}

				MidInfo midObj = storage.load();
				// A layer whose load returns null or an ID rejected by MidUtils.isValidMid is
				// passed over.
				if (midObj != null && MidUtils.isValidMid(midObj.machineId)) {
					// 找到结果，提前返回
					return midObj;
				}
			}
		}

		// 没有有效的mid存储，返回一个空的mid对象
		return new MidInfo();
	}

	/**
	 * 提供一个MidManager对象
	 * 
	 * @param context 上下文
	 * @return MidManager对象
	 */
	public static synchronized MidManager getInstance(Context context) {
		if (instance == null) {
			instance = new MidManager(context);
		}
		return instance;
	}

	/**
	 * 按存储层顺序获取mid实例对象。
	 * 
	 * @return MID实例对象
	 */
	public final MidInfo getMidInfo() {

		return this.loadFromStorages(new ArrayList<Integer>(Arrays.asList(1, 2, 4)));
	}

	/**
	 * 保存mid值到存储层
	 * 
	 * @param mid mid最新值
	 */
	public final void saveMid(String mid) {

		// Starting from the stored record keeps an existing user ID and address; only the ID and
		// timestamp always change.
		MidInfo midObj = this.getMidInfo();
		midObj.machineId = mid;// mid值一定要替换

		if (!MidUtils.isNotEmpty(midObj.userId)) {
			midObj.userId = MidUtils.getUserId(this.appContext);
		}

		if (!MidUtils.isNotEmpty(midObj.macAddress)) {
			midObj.macAddress = MidUtils.getMacAddress(this.appContext);
		}

		midObj.timestamp = System.currentTimeMillis();

		// Every layer receives the same record; each skips the write itself when unavailable.
		for (Map.Entry<Integer, MidStorage> entry : this.storages.entrySet()) {
			entry.getValue().save(midObj);
		}
	}
}
