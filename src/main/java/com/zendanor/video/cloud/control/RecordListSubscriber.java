/*
 * Ends an SD record fetch for CloudSDControlManager: on completion it hands the manager's
 * collected result items to the data listener, and on a real error it hands a null list instead.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.RecordInfo;
import com.velravik.sdk.utils.LogUtil;

import rx.Subscriber;

import java.util.ArrayList;

class RecordListSubscriber extends Subscriber<RecordInfo> {
	final CloudSDControlManager manager;

	RecordListSubscriber(CloudSDControlManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCompleted() {
		Log.d("CloudSDControlManager", "getSDRecordList inner, fetch completed");
		if(this.manager.dataListener != null) {
			Log.d("CloudSDControlManager", "getSDRecordList inner, fetch completed, callback, list size=" + this.manager.resultItems.size());
			this.manager.dataListener.onRecordList(this.manager.resultItems);
		}

	}

	@Override
	public void onError(Throwable error) {
		// CloudRecordException marks a fetch that has not finished, not a failure
		if(error instanceof CloudRecordException) {
			Log.d("CloudSDControlManager", "getSDRecordList inner, fetch not completed");
		} else {
			Log.save("CloudSDControlManager", "getSDRecordList inner, fetch error, throwable=" + LogUtil.codeOf(error));
			if(this.manager.dataListener != null) {
				// Null, not an empty list, tells the listener the fetch failed.
				this.manager.dataListener.onRecordList((ArrayList)null);
			}
		}

	}

	@Override
	public void onNext(RecordInfo info) {
	}
}
