/*
 * Implements the flight command group. Each method passes a command class, the device info and the
 * request to a new CmdRunner and returns the resulting Observable. Commands that reply with a
 * plain status call execute with a fresh BaseCmdResponse. Status and waypoint queries call
 * executeAutoResponse, which is given no response object.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.flight.FlightCMD;
import com.velravik.sdk.device.service.cmd.flight.FlightControl;
import com.velravik.sdk.device.service.cmd.flight.FlightStatus;
import com.velravik.sdk.device.service.cmd.flight.GetWayPoint;
import com.velravik.sdk.device.service.cmd.flight.SetWayPoint;
import com.velravik.sdk.device.service.request.FlightCMDRequest;
import com.velravik.sdk.device.service.request.FlightControlRequest;
import com.velravik.sdk.device.service.request.FlightStatusRequest;
import com.velravik.sdk.device.service.request.GetWayPointRequest;
import com.velravik.sdk.device.service.request.SetWayPointRequest;
import com.velravik.sdk.device.service.response.FlightStatusResponse;
import com.velravik.sdk.device.service.response.GetWayPointResponse;
import com.velravik.sdk.device.util.CmdRunner;

import rx.Observable;

class CommandFlightImpl implements Command.Flight {
    @Override
    public Observable<BaseCmdResponse> flightCMD(CmdDeviceInfo deviceInfo, FlightCMDRequest flightCMDRequest) {
        return new CmdRunner<BaseCmdResponse>().execute(FlightCMD.class, deviceInfo, flightCMDRequest, new BaseCmdResponse());
    }

    @Override
    public Observable<BaseCmdResponse> flightControl(CmdDeviceInfo deviceInfo, FlightControlRequest flightControlRequest) {
        // Follows the same pattern as flightCMD and differs only in the FlightControl command
        // class and request type.
        return new CmdRunner<BaseCmdResponse>().execute(FlightControl.class, deviceInfo, flightControlRequest, new BaseCmdResponse());

    }

    @Override
    public Observable<FlightStatusResponse> flightStatus(CmdDeviceInfo deviceInfo, FlightStatusRequest flightStatusRequest) {
        // The runner's type parameter, FlightStatusResponse, becomes the Observable's element
        // type.
        return new CmdRunner<FlightStatusResponse>().executeAutoResponse(FlightStatus.class, deviceInfo, flightStatusRequest);
    }

    @Override
    public Observable<GetWayPointResponse> getWayPoint(CmdDeviceInfo deviceInfo, GetWayPointRequest getWayPointRequest) {
        return new CmdRunner<GetWayPointResponse>().executeAutoResponse(GetWayPoint.class, deviceInfo, getWayPointRequest);
    }

    @Override
    public Observable<BaseCmdResponse> setWayPoint(CmdDeviceInfo deviceInfo, SetWayPointRequest setWayPointRequest) {
        // Setting waypoints needs only a base response, unlike getWayPoint above, which returns a
        // typed GetWayPointResponse.
        return new CmdRunner<BaseCmdResponse>().execute(SetWayPoint.class, deviceInfo, setWayPointRequest, new BaseCmdResponse());

    }
}
