/*
 * Keeps one shared CloudThumbObtainer task manager, created lazily with double-checked locking or
 * replaced through setInstance, while Builder makes separate managers with a chosen mode. Most
 * overrides hand straight to the base manager. clear instead empties the inherited task list
 * directly.
 */
package com.zendanor.video.i.cloud;

import com.zendanor.video.thumb.BaseTaskManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class CloudThumbManager extends BaseTaskManager<CloudThumbObtainer> {
	/**
	 * volatile so that a thread passing the unlocked null check in getInstance sees a fully
	 * constructed manager published by another thread.
	 */
	private static volatile CloudThumbManager instance = null;
	private CloudThumbManager() {

	}

	public static void setInstance(CloudThumbManager manager) {
		instance = manager;
	}
	public static CloudThumbManager getInstance() {
		if(instance == null) {
			synchronized (CloudThumbManager.class) {
				// Checked again under the lock so two threads that both saw null do not each
				// create a manager.
				if(instance == null) {
					instance = new CloudThumbManager();
				}
			}
		}
		return instance;
	}
	@Override
	public void setMode(int mode) {
		super.setMode(mode);
	}
	@Override
	public void add(CloudThumbObtainer cloudThumbObtainer) {
		super.add(cloudThumbObtainer);
	}
	@Override
	public void clear() {
		// Reads the inherited list once into a local, so the null check and the clear act on the
		// same reference.
		CopyOnWriteArrayList<CloudThumbObtainer> list = tasks;
		if (list != null) {
			list.clear();
		}
	}
	@Override
	public boolean remove(CloudThumbObtainer thumb) {
		return super.remove(thumb);
	}

	public static class Builder {
		public Builder setMode(int mode) {
			this.mode = mode;
			return this;
		}

		private int mode;

		/**
		 * Each call returns a new manager, not the shared instance; mode stays 0 if setMode was
		 * never called.
		 */
		public CloudThumbManager build() {
			CloudThumbManager obtainer = new CloudThumbManager();
			obtainer.setMode(mode);
			return obtainer;
		}
	}
}
