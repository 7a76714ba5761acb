package com.velravik.sdk.dns;

import com.velravik.sdk.platform.base.BaseResponse;

import java.util.List;

/**
 * Answer of the HTTP DNS "QueryA" command: for each asked domain name, its addresses.
 */
public class DnsParseResponse extends BaseResponse {

    public Body body;

    public static class Body {
        public List<DomainIp> dns_list;
    }

    public static class DomainIp {
        public String domain_name;
        public List<String> ip_list;
    }

    @Override
    public Class getRelateRequestClass() {
        return DnsParseRequest.class;
    }
}
