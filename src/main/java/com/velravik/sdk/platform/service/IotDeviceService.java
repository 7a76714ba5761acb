/*
 * Wraps the platform's IoT device endpoints as RxJava Observables, plus a local factory for
 * garage-door functions. The endpoints cover infrared hub sub-devices, device commands, reported
 * data, visit points and position snapshots. Each network method follows one pattern: it creates a
 * fresh IotDeviceServiceInterface through ApiServiceCreator and builds the matching request from
 * its arguments. It then hands the interface's Observable and the request to a
 * PlatformObservableWrapper, whose get() yields the result type. The class keeps no state apart
 * from the lazily created singleton returned by getService.
 */
package com.velravik.sdk.platform.service;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.iotdevice.func.garagedoor.GarageDoorFunc;
import com.velravik.sdk.platform.api.IotDeviceServiceInterface;
import com.velravik.sdk.platform.base.ModuleService;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;
import com.velravik.sdk.platform.request.iotdevice.EditInfraredDeviceRequest;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceCmdRequest;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceReportDataRequest;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceVisitPointRequest;
import com.velravik.sdk.platform.request.iotdevice.InfraredHubAddDeviceRequest;
import com.velravik.sdk.platform.request.iotdevice.InfraredHubDelDeviceRequest;
import com.velravik.sdk.platform.request.iotdevice.InfraredHubListDevicesRequest;
import com.velravik.sdk.platform.request.iotdevice.IotRunCmdRequest;
import com.velravik.sdk.platform.request.iotdevice.SetDeviceVisitPointRequest;
import com.velravik.sdk.platform.request.iotdevice.UploadDevicePositionSnapRequest;
import com.velravik.sdk.platform.response.iotdevice.EditInfraredDeviceResponse;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceCmdResponse;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceReportDataResponse;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceVisitPointResponse;
import com.velravik.sdk.platform.response.iotdevice.InfraredHubAddDeviceResponse;
import com.velravik.sdk.platform.response.iotdevice.InfraredHubDelDeviceResponse;
import com.velravik.sdk.platform.response.iotdevice.InfraredHubListDevicesResponse;
import com.velravik.sdk.platform.response.iotdevice.IotRunCmdResponse;
import com.velravik.sdk.platform.response.iotdevice.SetDeviceVisitPointResponse;
import com.velravik.sdk.platform.response.iotdevice.UploadDevicePositionSnapResponse;
import com.velravik.sdk.platform.result.iotdevice.EditInfraredDeviceResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceVisitPointResult;
import com.velravik.sdk.platform.result.iotdevice.InfraredHubAddDeviceResult;
import com.velravik.sdk.platform.result.iotdevice.InfraredHubDelDeviceResult;
import com.velravik.sdk.platform.result.iotdevice.InfraredHubListDevicesResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;
import com.velravik.sdk.platform.result.iotdevice.SetDeviceVisitPointResult;
import com.velravik.sdk.platform.result.iotdevice.UploadDevicePositionSnapResult;
import java.util.List;
import rx.Observable;

public class IotDeviceService extends ModuleService {
    /**
     * Holds the shared instance; it is set only inside the synchronized getService.
     */
    private static IotDeviceService mService;

    /**
     * productType.getType() supplies the raw type the request carries; a null productType throws
     * NullPointerException before the request is built, while iotId and deviceId are passed
     * through as given.
     */
    public Observable<InfraredHubAddDeviceResult> addInfraredSubDevice(int iotId, String deviceId, String deviceName, ProductType productType) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        InfraredHubAddDeviceRequest request = new InfraredHubAddDeviceRequest(iotId, deviceId, deviceName, productType.getType());
        // The empty braces create an anonymous subclass, which records the response and result
        // type arguments in its generic superclass where reflection can read them; every wrapper
        // in this class uses the same form.
        return new PlatformObservableWrapper<InfraredHubAddDeviceResponse, InfraredHubAddDeviceResult>(service.addInfraredSubDevice(request), request, true) {
        }.get();
    }

    /**
     * Takes a single subDeviceId and sends it through the interface method named
     * deleteInfraredSubDevices; the request carries iotId, deviceId and subDeviceId in that order.
     */
    public Observable<InfraredHubDelDeviceResult> deleteInfraredDevice(int iotId, String deviceId, String subDeviceId) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        InfraredHubDelDeviceRequest request = new InfraredHubDelDeviceRequest(iotId, deviceId, subDeviceId);
        return new PlatformObservableWrapper<InfraredHubDelDeviceResponse, InfraredHubDelDeviceResult>(service.deleteInfraredSubDevices(request), request, true) {
        }.get();
    }

    /**
     * Unlike deleteInfraredDevice, takes no separate sub-device id: deviceId, the new deviceName
     * and the data string go to the request unchanged.
     */
    public Observable<EditInfraredDeviceResult> editInfraredDevice(int iotId, String deviceId, String deviceName, String data) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        EditInfraredDeviceRequest request = new EditInfraredDeviceRequest(iotId, deviceId, deviceName, data);
        return new PlatformObservableWrapper<EditInfraredDeviceResponse, EditInfraredDeviceResult>(service.editInfraredSubDevice(request), request, true) {
        }.get();
    }

    /**
     * Sends every id in deviceIds in a single request tagged with the caller's requestId.
     */
    public Observable<GetDeviceCmdResult> getDeviceCmd(int requestId, List<String> deviceIds) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        GetDeviceCmdRequest request = new GetDeviceCmdRequest(requestId, deviceIds);
        return new PlatformObservableWrapper<GetDeviceCmdResponse, GetDeviceCmdResult>(service.getDeviceCmd(request), request, true) {
        }.get();
    }

    /**
     * Pairs one deviceId with one cmd string; the string is not checked here.
     */
    public Observable<GetDeviceReportDataResult> getDeviceReportData(int requestId, String deviceId, String cmd) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        GetDeviceReportDataRequest request = new GetDeviceReportDataRequest(requestId, deviceId, cmd);
        return new PlatformObservableWrapper<GetDeviceReportDataResponse, GetDeviceReportDataResult>(service.getDeviceReportData(request), request, true) {
        }.get();
    }

    /**
     * Takes only a deviceId and no leading int id, as do setDeviceVisitPoint and
     * uploadDevicePositionSnap; the other network methods here all start with one.
     */
    public Observable<GetDeviceVisitPointResult> getDeviceVisitPoint(String deviceId) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        GetDeviceVisitPointRequest request = new GetDeviceVisitPointRequest(deviceId);
        return new PlatformObservableWrapper<GetDeviceVisitPointResponse, GetDeviceVisitPointResult>(service.getDeviceVisitPoint(request), request, true) {
        }.get();
    }

    /**
     * Builds a new GarageDoorFunc for the given device on each call, with no network request;
     * nothing is cached, so two calls give two objects.
     */
    public GarageDoorFunc getGarageDoorFunc(Device device) {
        return new GarageDoorFunc(device);
    }

    /**
     * Lazily creates the shared instance; the class-level lock keeps concurrent first callers from
     * each creating one.
     */
    public static synchronized IotDeviceService getService() {
        if (mService == null) {
            mService = new IotDeviceService();
        }
        return mService;
    }

    /**
     * Forwards every argument in the same order to IotRunCmdRequest; the three Object parameters
     * and the byte-array list are not inspected or converted here, so any rules on their types lie
     * outside this method.
     */
    public Observable<IotRunCmdResult> iotRunCmd(int requestId, String deviceId, String cmd, String subDeviceId, Object param1, Object param2, Object param3, List<byte[]> binParams) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        IotRunCmdRequest request = new IotRunCmdRequest(requestId, deviceId, cmd, subDeviceId, param1, param2, param3, binParams);
        return new PlatformObservableWrapper<IotRunCmdResponse, IotRunCmdResult>(service.iotRunCmd(request), request, true) {
        }.get();
    }

    /**
     * Needs only iotId and deviceId, the two leading values that every infrared call here sends.
     */
    public Observable<InfraredHubListDevicesResult> listInfraredSubDevices(int iotId, String deviceId) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        InfraredHubListDevicesRequest request = new InfraredHubListDevicesRequest(iotId, deviceId);
        return new PlatformObservableWrapper<InfraredHubListDevicesResponse, InfraredHubListDevicesResult>(service.listInfraredSubDevices(request), request, true) {
        }.get();
    }

    /**
     * Sends the whole visitPoints list with the deviceId in one request; no request id is passed.
     */
    public Observable<SetDeviceVisitPointResult> setDeviceVisitPoint(String deviceId, List<VisitPoint> visitPoints) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        SetDeviceVisitPointRequest request = new SetDeviceVisitPointRequest(deviceId, visitPoints);
        return new PlatformObservableWrapper<SetDeviceVisitPointResponse, SetDeviceVisitPointResult>(service.setDeviceVisitPoint(request), request, true) {
        }.get();
    }

    /**
     * The caller supplies md5 together with data; this method neither computes nor checks the
     * digest, and pspId is forwarded unchanged.
     */
    public Observable<UploadDevicePositionSnapResult> uploadDevicePositionSnap(String deviceId, String pspId, String md5, String data) {
        IotDeviceServiceInterface service = new ApiServiceCreator<>(IotDeviceServiceInterface.class).createRxService();
        UploadDevicePositionSnapRequest request = new UploadDevicePositionSnapRequest(deviceId, pspId, md5, data);
        return new PlatformObservableWrapper<UploadDevicePositionSnapResponse, UploadDevicePositionSnapResult>(service.uploadDevicePositionSnap(request), request, true) {
        }.get();
    }
}
