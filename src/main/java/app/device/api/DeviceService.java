package app.device.api;

import g.Qa;
import g.ia;

/**
 * Device operations, each keyed by the source id passed to it.
 */
public interface DeviceService {

    Qa<String> getToken(String srcId);

    ia connect(String srcId);
}
