/*
 * Builds the JSON body for a DNS lookup of the app's API, policy and blob domains, taken from the
 * config manager. DnsParseTask serializes it with Gson and posts it.
 */
package com.velravik.sdk.dns;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.config.DanaConfigException;
import com.velravik.sdk.config.DanaConfigManager;
import com.velravik.sdk.platform.base.V3BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class DnsParseRequest extends V3BaseRequest {

    private Body body;

    public DnsParseRequest(int retry) {
        super("QueryA", retry);
        body = initBody();
    }

    private Body initBody() {
        Body body = new Body();
        List<String> domains = new ArrayList<>();
        try {
            // If the config manager throws, the domains added before the failure are kept, so the
            // list can hold fewer than three entries or none.
            domains.add(DanaConfigManager.getInstance().getAppApi(Velravik.get().getBuilder().getContext()));
            domains.add(DanaConfigManager.getInstance().getAppPolicy(Velravik.get().getBuilder().getContext()));
            domains.add(DanaConfigManager.getInstance().getAppBlob(Velravik.get().getBuilder().getContext()));
        } catch (DanaConfigException e) {
            e.printStackTrace();
        }
        body.domain_name = domains;
        return body;
    }

    class Body {
        /**
         * Gson writes this field name as the JSON key.
         */
        List<String> domain_name;
    }

    @Override
    public boolean verifyParameters() {
        return true;
    }
}
