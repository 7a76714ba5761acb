/*
 * Fixed DNS query endpoint URLs, one main and four regional alternates, each read through getHost.
 */
package com.velravik.sdk.dns.resolver;

public enum DnsHost {

    MAIN_HOST("https://app-dns.service.example/query"),


    ALERTNATIVE_SZ_HOST("https://app-dns-sz.service.example/query"),
    ALERTNATIVE_HK_HOST("https://app-dns-hk.service.example/query"),
    ALERTNATIVE_US_HOST("https://app-dns-us1.service.example/query"),
    ALERTNATIVE_EU_HOST("https://app-dns-eu.service.example/query");

    private String host;

    DnsHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

}
