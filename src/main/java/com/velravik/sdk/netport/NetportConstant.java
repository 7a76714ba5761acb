package com.velravik.sdk.netport;

/**
 * The ports probed for each protocol, in their default order.
 */
class NetportConstant {

    private NetportConstant() {
    }

    static final Integer[] DEFAULT_HTTPS_PORTS = {443, 8443, 20443};

    static final Integer[] DEFAULT_HTTP_PORTS = {80, 8080, 20080};
}
