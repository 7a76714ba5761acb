/*
 * Request describing a network diagnosis: the channel, a primary server address and port, and an
 * optional backup address and port, each paired with a has_ flag.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class NetworkDiagnosisRequest extends BaseCmdRequest {
    int ch_no;
    String srv_ipaddr;
    int srv_port;
    /**
     * Set separately from srv_bak_ipaddr; the setters never tie the two together, so the flag has
     * to be set explicitly.
     */
    boolean has_srv_bak_ipaddr;
    String srv_bak_ipaddr;
    /**
     * Likewise set separately from srv_bak_port, which defaults to 0 whether or not this flag is
     * true.
     */
    boolean has_srv_bak_port;
    int srv_bak_port;

    public int getCh_no() {
        return ch_no;
    }

    public String getSrv_bak_ipaddr() {
        return srv_bak_ipaddr;
    }

    public int getSrv_bak_port() {
        return srv_bak_port;
    }

    public String getSrv_ipaddr() {
        return srv_ipaddr;
    }

    public int getSrv_port() {
        return srv_port;
    }

    public boolean isHas_srv_bak_ipaddr() {
        return has_srv_bak_ipaddr;
    }

    public boolean isHas_srv_bak_port() {
        return has_srv_bak_port;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setHas_srv_bak_ipaddr(boolean has_srv_bak_ipaddr) {
        this.has_srv_bak_ipaddr = has_srv_bak_ipaddr;
    }

    public void setHas_srv_bak_port(boolean has_srv_bak_port) {
        this.has_srv_bak_port = has_srv_bak_port;
    }

    public void setSrv_bak_ipaddr(String srv_bak_ipaddr) {
        this.srv_bak_ipaddr = srv_bak_ipaddr;
    }

    public void setSrv_bak_port(int srv_bak_port) {
        this.srv_bak_port = srv_bak_port;
    }

    public void setSrv_ipaddr(String srv_ipaddr) {
        this.srv_ipaddr = srv_ipaddr;
    }

    public void setSrv_port(int srv_port) {
        this.srv_port = srv_port;
    }

    /**
     * String fields are wrapped in single quotes, so an unset address prints as 'null'; ports
     * print as plain numbers, for example srv_port=8080.
     */
    @Override
    public String toString() {
        return "NetworkDiagnosisRequest{" +
                "ch_no=" + ch_no +
                ", srv_ipaddr='" + srv_ipaddr + '\'' +
                ", srv_port=" + srv_port +
                ", has_srv_bak_ipaddr=" + has_srv_bak_ipaddr +
                ", srv_bak_ipaddr='" + srv_bak_ipaddr + '\'' +
                ", has_srv_bak_port=" + has_srv_bak_port +
                ", srv_bak_port=" + srv_bak_port +
                '}';
    }


}
