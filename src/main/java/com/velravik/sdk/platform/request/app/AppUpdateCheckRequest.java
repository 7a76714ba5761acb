/*
 * Builds the "AppUpdateCheck" request. The constructor copies the app's version, client, channel,
 * language and package values into a nested body object, and passes the command name and signld to
 * the V5 base class.
 */
package com.velravik.sdk.platform.request.app;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class AppUpdateCheckRequest extends V5BaseRequest {

    public Body body = new Body();


    public AppUpdateCheckRequest(int signld, String version_name, int version_code, String client_id, int client_type, int channel_code, String app_lang, String package_name) {
        super("AppUpdateCheck", signld);
        body.version_name = version_name;
        // version_code is carried as text, so 42 becomes "42".
        body.version_code = version_code + "";
        body.client_id = client_id;
        body.client_type = client_type;
        body.channel_code = channel_code;
        body.app_lang = app_lang;
        body.package_name = package_name;
    }

    @Override
    public boolean verifyParameters() {
        // Accepts every instance without checking any field.
        return true;
    }

    private class Body {
        public String version_name;
        public String version_code;

        public String client_id;
        public int client_type;
        public int channel_code;
        public String app_lang;

        public String package_name;
    }
}
