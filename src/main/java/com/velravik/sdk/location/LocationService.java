/*
 * Provides a lazily created singleton that builds a location request from plain parameters, sends
 * it through the Retrofit interface and hands back a wrapped result observable.
 */
package com.velravik.sdk.location;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;

import rx.Observable;

public class LocationService extends ModuleService {

    private static volatile LocationService service;

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock mean
     * concurrent first callers still create only one instance.
     */
    public static LocationService getService() {
        if (service == null) {
            synchronized (LocationService.class) {
                if (service == null) {
                    service = new LocationService();
                }
            }
        }
        return service;
    }

    public Observable<SetLocationResultV5> setLocation(int locationType, int locationId, String locationName, double latitude, double longitude) {
        // A new service proxy is built on every call; nothing is kept between calls.
        ApiServiceCreator apiServiceCreator = new ApiServiceCreator<>(LocationInterface.class);
        LocationInterface netInterface = (LocationInterface) apiServiceCreator.createRxService();
        SetLocationRequestV5 locationRequest = new SetLocationRequestV5(locationType, locationId, locationName, latitude, longitude);
        Observable<SetLocationResponseV5> observable = netInterface.setLocationV5(locationRequest);
        // The wrapper receives the response observable, the original request and a true flag, and
        // its get() supplies the observable returned to the caller.
        return new PlatformObservableWrapper<SetLocationResponseV5, SetLocationResultV5>(observable, locationRequest, true) {
        }.get();
    }


}
