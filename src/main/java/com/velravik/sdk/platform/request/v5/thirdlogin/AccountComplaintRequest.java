/*
 * Builds the "AccountComplaint" request and copies each constructor argument unchanged into the
 * matching Body field. No defaults are added and no values are checked, so nulls stay null.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class AccountComplaintRequest extends V5BaseRequest {
    private Body body;

    /**
     * user_type is passed in as a raw int.
     */
    public AccountComplaintRequest(int msgId, String user_name, String contacts, String contacts_code, int user_type, String phone_code,
                            String reason, String region_code) {
        super("AccountComplaint", msgId);
        body = new Body();
        body.user_name = user_name;
        body.contacts = contacts;
        body.contacts_code = contacts_code;
        body.reason = reason;
        body.region_code = region_code;
        body.phone_code = phone_code;
        body.user_type = user_type;
    }

    class Body {
        String user_name;
        String reason;
        String contacts;
        String contacts_code;
        String phone_code;
        String region_code;
        int user_type;
    }
}
