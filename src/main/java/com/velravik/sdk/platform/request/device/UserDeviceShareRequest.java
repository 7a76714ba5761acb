/*
 * Builds a "UserDeviceShare" request holding one share entry. The constructor first rewrites the
 * public-share and cancel-all actions into the plain add or cancel action with a fixed user name,
 * then stores the action's number.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V3BaseRequest;
import com.velravik.sdk.platform.constant.device.ShareActionType;

import java.util.ArrayList;
import java.util.List;

public class UserDeviceShareRequest extends V3BaseRequest {
    public Body body = new Body();

    private class Body {
        public List<Share> shares = new ArrayList<>();
    }

    private class Share {
        public String device_id;
        public int action;
        public String phone_code;
        public String user_name;
    }

    public UserDeviceShareRequest(int signld, String device_id, ShareActionType action, String user_name) {
        super("UserDeviceShare");
        // SET_PUBLIC_SHARE is sent as ADD_PRIVATE_SHARE for user "xxxx", and CANCEL_PUBLIC_SHARE
        // as CANCEL_SHARE for the same name.
        if (action == ShareActionType.SET_PUBLIC_SHARE) {
            action = ShareActionType.ADD_PRIVATE_SHARE;
            user_name = "xxxx";
        } else if (action == ShareActionType.CANCEL_PUBLIC_SHARE) {
            action = ShareActionType.CANCEL_SHARE;
            user_name = "xxxx";
        } else if (action == ShareActionType.CANCEL_ALL_SHARE) {
            action = ShareActionType.CANCEL_SHARE;
            // Cancel-all becomes CANCEL_SHARE with an empty user name; other actions keep the
            // caller's name.
            user_name = "";
        }

        Share share = new Share();
        share.device_id = device_id;
        share.user_name = user_name;
        // A null action passes the checks above and throws NullPointerException here.
        share.action = action.getNum();
        body.shares.add(share);
    }

    @Override
    public boolean verifyParameters() {
        return true;
    }
}
