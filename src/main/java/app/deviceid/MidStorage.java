package app.deviceid;

import android.content.Context;

/**
 * MID存储层
 * 
 * 负责MID对象的读写
 */
public abstract class MidStorage {

	protected Context context = null;

	/**
	 * 构造器
	 * 
	 * @param cxt 上下文
	 */
	protected MidStorage(Context cxt) {

		this.context = cxt;
	}

	/**
	 * 保存MID信息
	 * 
	 * @param content mid内容
	 */
	protected abstract void write(String content);

	/**
	 * 本地存储是否可用
	 * 
	 * @return true-可用 false-不可用
	 */
	protected abstract boolean isAvailable();

	/**
	 * 从本地读取mid内容
	 * 
	 * @return mid内容
	 */
	protected abstract String read();

	/**
	 * 保存midInfo对象
	 * 
	 * @param midObj MID对象
	 */
	public final void save(MidInfo midObj) {

		if (midObj != null) {

			String content = midObj.toString();

			if (this.isAvailable()) {

				this.write(MidUtils.encode(content));
			}
		}
	}

	/**
	 * 读取MID对象
	 * 
	 * @return MID对象
	 */
	public final MidInfo load() {

		String content = null;

		if (this.isAvailable()) {

			content = MidUtils.decode(this.read());
		}

		if (content != null) {

			return MidInfo.fromJson(content);

		} else {

			return null;
		}
	}
}
