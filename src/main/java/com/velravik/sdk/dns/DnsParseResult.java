package com.velravik.sdk.dns;

import com.velravik.sdk.platform.constant.base.ResultCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The domain to address map read from a DnsParseResponse: each domain with its first address.
 * getDnsResult is null when the server refused the query or resolved no domain.
 */
public class DnsParseResult {

    private final Map<String, String> dnsResult;

    public DnsParseResult(DnsParseResponse response) {
        this.dnsResult = toMap(response);
    }

    private static Map<String, String> toMap(DnsParseResponse response) {
        if (response == null || response.getCode() != ResultCode.SUCCESS || response.body == null || response.body.dns_list == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (DnsParseResponse.DomainIp item : response.body.dns_list) {
            if (item == null || item.domain_name == null) {
                continue;
            }
            List<String> ips = item.ip_list;
            if (ips != null && !ips.isEmpty() && ips.get(0) != null) {
                map.put(item.domain_name, ips.get(0));
            }
        }
        return map.isEmpty() ? null : map;
    }

    public Map<String, String> getDnsResult() {
        return dnsResult;
    }

    @Override
    public String toString() {
        return "DnsParseResult{" + dnsResult + "}";
    }
}
