package com.velravik.sdk.netport;

/**
 * A request URL split into protocol, host and port, as NetPortUtil.splitUrl fills it.
 */
class NetUrlEntity {

    private String protocol;
    private String host;
    /**
     * The port stays text; nothing here checks that it is numeric.
     */
    private String port;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return protocol + "://" + host + ":" + port;
    }
}
