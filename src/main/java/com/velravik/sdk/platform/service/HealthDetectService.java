package com.velravik.sdk.platform.service;

import com.velravik.sdk.platform.base.ModuleService;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Checks whether a platform host answers on a port (used by the port detection).
 */
public class HealthDetectService extends ModuleService {

    public boolean healthDetect(String protocol, String host, int port, long timeout) {
        // A port is healthy when a TCP connection to it opens within the timeout.
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), (int) timeout);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
