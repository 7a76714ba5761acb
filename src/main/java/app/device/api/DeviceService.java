/*
 * Asynchronous contract: obtain a token for a source id, then connect.
 */
package app.device.api;

import rx.Single;
import rx.Completable;

public interface DeviceService {

    Single<String> getToken(String srcId);

    Completable connect(String srcId);
}
