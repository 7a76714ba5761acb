/*
 * Implements the smart-home command group: sensor pairing, sensor naming and status, events, and
 * event links. Every method follows the same path. It creates a new CmdRunner typed to the
 * expected response, passes it the command class, the device info and the request, and returns the
 * resulting Observable. Commands that yield data call executeAutoResponse with no response object.
 * Commands that only report an outcome call execute with a fresh BaseCmdResponse. The class keeps
 * no fields, so calls are independent of one another.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.smarthome.DelEventLink;
import com.velravik.sdk.device.service.cmd.smarthome.DelPair;
import com.velravik.sdk.device.service.cmd.smarthome.GetEventLink;
import com.velravik.sdk.device.service.cmd.smarthome.GetSensorStatus;
import com.velravik.sdk.device.service.cmd.smarthome.ListEventLink;
import com.velravik.sdk.device.service.cmd.smarthome.ListSensor;
import com.velravik.sdk.device.service.cmd.smarthome.MakePair;
import com.velravik.sdk.device.service.cmd.smarthome.SetEvent;
import com.velravik.sdk.device.service.cmd.smarthome.SetEventLink;
import com.velravik.sdk.device.service.cmd.smarthome.SetSensorName;
import com.velravik.sdk.device.service.request.DelEventLinkRequest;
import com.velravik.sdk.device.service.request.DelPairRequest;
import com.velravik.sdk.device.service.request.GetEventLinkRequest;
import com.velravik.sdk.device.service.request.GetSensorStatusRequest;
import com.velravik.sdk.device.service.request.ListEventLinkRequest;
import com.velravik.sdk.device.service.request.ListSensorRequest;
import com.velravik.sdk.device.service.request.MakePairRequest;
import com.velravik.sdk.device.service.request.SetEventLinkRequest;
import com.velravik.sdk.device.service.request.SetEventRequest;
import com.velravik.sdk.device.service.request.SetSensorNameRequest;
import com.velravik.sdk.device.service.response.GetEventLinkResponse;
import com.velravik.sdk.device.service.response.GetSensorStatusResponse;
import com.velravik.sdk.device.service.response.ListEventLinkResponse;
import com.velravik.sdk.device.service.response.ListSensorResponse;
import com.velravik.sdk.device.service.response.SetEventLinkResponse;
import com.velravik.sdk.device.util.CmdRunner;

import rx.Observable;

/**
 * Each method builds its own runner, so nothing here needs locking or any particular call order.
 */
class CommandSmartHomeImpl implements Command.SmartHome {

    @Override
    public Observable<BaseCmdResponse> delEventLink(CmdDeviceInfo deviceInfo, DelEventLinkRequest request) {
        CmdRunner<BaseCmdResponse> executor = new CmdRunner<>();
        // Deleting an event link reports only the base result, so the caller gets the
        // BaseCmdResponse passed in here.
        return executor.execute(DelEventLink.class, deviceInfo, request, new BaseCmdResponse());
    }

    @Override
    public Observable<BaseCmdResponse> delPair(CmdDeviceInfo deviceInfo, DelPairRequest request) {
        CmdRunner<BaseCmdResponse> executor = new CmdRunner<>();
        // Unpairing a sensor, like the other outcome-only commands, shares the BaseCmdResponse
        // path.
        return executor.execute(DelPair.class, deviceInfo, request, new BaseCmdResponse());
    }

    @Override
    public Observable<GetEventLinkResponse> getEventLink(CmdDeviceInfo deviceInfo, GetEventLinkRequest request) {
        CmdRunner<GetEventLinkResponse> executor = new CmdRunner<>();
        // Reading a single event link goes through executeAutoResponse, with no response instance
        // supplied, and emits a GetEventLinkResponse.
        return executor.executeAutoResponse(GetEventLink.class, deviceInfo, request);
    }

    @Override
    public Observable<GetSensorStatusResponse> getSensorStatus(CmdDeviceInfo deviceInfo, GetSensorStatusRequest request) {
        CmdRunner<GetSensorStatusResponse> executor = new CmdRunner<>();
        // Sensor status is fetched the same way and is typed as GetSensorStatusResponse.
        return executor.executeAutoResponse(GetSensorStatus.class, deviceInfo, request);
    }

    @Override
    public Observable<ListEventLinkResponse> listEventLink(CmdDeviceInfo deviceInfo, ListEventLinkRequest request) {
        CmdRunner<ListEventLinkResponse> executor = new CmdRunner<>();
        // Listing event links returns a ListEventLinkResponse through the auto-response path.
        return executor.executeAutoResponse(ListEventLink.class, deviceInfo, request);
    }

    @Override
    public Observable<ListSensorResponse> listSensor(CmdDeviceInfo deviceInfo, ListSensorRequest request) {
        CmdRunner<ListSensorResponse> executor = new CmdRunner<>();
        // Listing sensors also takes the auto-response path, typed as ListSensorResponse.
        return executor.executeAutoResponse(ListSensor.class, deviceInfo, request);
    }

    @Override
    public Observable<BaseCmdResponse> makePair(CmdDeviceInfo deviceInfo, MakePairRequest request) {
        CmdRunner<BaseCmdResponse> executor = new CmdRunner<>();
        // Pairing reports only the base result, through a fresh BaseCmdResponse.
        return executor.execute(MakePair.class, deviceInfo, request, new BaseCmdResponse());
    }

    @Override
    public Observable<BaseCmdResponse> setEvent(CmdDeviceInfo deviceInfo, SetEventRequest request) {
        CmdRunner<BaseCmdResponse> executor = new CmdRunner<>();
        // Setting an event is outcome-only and uses execute with a new BaseCmdResponse.
        return executor.execute(SetEvent.class, deviceInfo, request, new BaseCmdResponse());
    }

    @Override
    public Observable<SetEventLinkResponse> setEventLink(CmdDeviceInfo deviceInfo, SetEventLinkRequest request) {
        CmdRunner<SetEventLinkResponse> executor = new CmdRunner<>();
        // Unlike the other set commands, this one takes the auto-response path and emits a
        // SetEventLinkResponse, so it is not limited to the base result.
        return executor.executeAutoResponse(SetEventLink.class, deviceInfo, request);
    }

    @Override
    public Observable<BaseCmdResponse> setSensorName(CmdDeviceInfo deviceInfo, SetSensorNameRequest request) {
        CmdRunner<BaseCmdResponse> executor = new CmdRunner<>();
        // Renaming a sensor returns only the base outcome.
        return executor.execute(SetSensorName.class, deviceInfo, request, new BaseCmdResponse());
    }

}
