/*
 * Bridges events from the message notification fragment to SpecialCloudAndSDFragment1. Each event
 * becomes a call either on the fragment itself or on its messageNotifyFragment. Callbacks may
 * arrive while the fragment is in the background, and in that case the work is deferred to
 * uiHandler.
 */
package com.garviza.video.plugin.cloudsd;

import com.garviza.video.plugin.message.MessageNotifyFragment;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v3.PushMsg;

  class MessageNotifyListener implements MessageNotifyFragment.MessageFilterListener {
        final SpecialCloudAndSDFragment1 fragment;

        MessageNotifyListener(SpecialCloudAndSDFragment1 fragment) {
            this.fragment = fragment;
        }

        /**
         * Each callback except onTagChanged runs directly when in the foreground. In the
         * background it is posted to uiHandler instead.
         */
        @Override
        public void onPushMessageRequested(String deviceId, PushMsg message, int channel) {
            // Posting defers the call to uiHandler's looper, so it runs after this callback
            // returns rather than inline.
            if (fragment.backgroundFlag) {
                // The lambda captures deviceId, message and channel, so the posted call uses this
                // callback's values.
                fragment.uiHandler.post(() -> fragment.startWarnRecordList(deviceId, message, channel));
            } else {
                fragment.startWarnRecordList(deviceId, message, channel);
            }
        }

        @Override
        public void onTagChanged(PushMsgType type) {
            fragment.filterByMsgType(type);
        }

        @Override
        public void onLoadRequested(String deviceId, int channel, int pageSize) {
            if (fragment.backgroundFlag) {
                // filterByTag receives only deviceId; channel and pageSize are not passed on.
                fragment.uiHandler.post(() -> fragment.messageNotifyFragment.filterByTag(deviceId));
            } else {
                fragment.messageNotifyFragment.filterByTag(deviceId);
            }
        }

        @Override
        public void onFilterReset() {
            if (fragment.backgroundFlag) {
                fragment.uiHandler.post(() -> fragment.messageNotifyFragment.openDeleteActivity());
            } else {
                fragment.messageNotifyFragment.openDeleteActivity();
            }
        }
    }
