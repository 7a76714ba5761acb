/*
 * Implements the NVR channel commands by passing each request, its device info and a command class
 * to a new CmdRunner and returning the Observable it produces. Adding, deleting and querying
 * channels or channel info use executeAutoResponse with a typed response. Setting channel info
 * uses execute with a fresh BaseCmdResponse.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.nvr.NvrAddChannel;
import com.velravik.sdk.device.service.cmd.nvr.NvrDelChannel;
import com.velravik.sdk.device.service.cmd.nvr.NvrGetChannel;
import com.velravik.sdk.device.service.cmd.nvr.NvrGetChannelInfo;
import com.velravik.sdk.device.service.cmd.nvr.NvrSetChannelInfo;
import com.velravik.sdk.device.service.request.NvrAddChannelRequest;
import com.velravik.sdk.device.service.request.NvrDelChannelRequest;
import com.velravik.sdk.device.service.request.NvrGetChannelInfoRequest;
import com.velravik.sdk.device.service.request.NvrGetChannelsRequest;
import com.velravik.sdk.device.service.request.NvrSetChannelInfoRequest;
import com.velravik.sdk.device.service.response.NvrAddChannelResponse;
import com.velravik.sdk.device.service.response.NvrDelChannelResponse;
import com.velravik.sdk.device.service.response.NvrGetChannelInfoResponse;
import com.velravik.sdk.device.service.response.NvrGetChannelsResponse;
import com.velravik.sdk.device.util.CmdRunner;

import rx.Observable;

/**
 * NVR相关command实现类
 */
class CommandNvrImpl implements Command.Nvr {
    @Override
    public Observable<NvrAddChannelResponse> nvrAddChannel(CmdDeviceInfo deviceInfo, NvrAddChannelRequest request) {
        // NvrAddChannel yields a typed NvrAddChannelResponse rather than a base response.
        return new CmdRunner<NvrAddChannelResponse>().executeAutoResponse(NvrAddChannel.class, deviceInfo, request);
    }

    @Override
    public Observable<NvrDelChannelResponse> nvrDelChannel(CmdDeviceInfo deviceInfo, NvrDelChannelRequest request) {
        // Deletion also returns its own response type, NvrDelChannelResponse.
        return new CmdRunner<NvrDelChannelResponse>().executeAutoResponse(NvrDelChannel.class, deviceInfo, request);
    }

    @Override
    public Observable<NvrGetChannelsResponse> nvrGetChannel(CmdDeviceInfo deviceInfo, NvrGetChannelsRequest request) {
        // The command class is the singular NvrGetChannel, while the request and response types
        // are the plural NvrGetChannels pair.
        return new CmdRunner<NvrGetChannelsResponse>().executeAutoResponse(NvrGetChannel.class, deviceInfo, request);
    }

    @Override
    public Observable<NvrGetChannelInfoResponse> nvrGetChannelInfo(CmdDeviceInfo deviceInfo, NvrGetChannelInfoRequest request) {
        return new CmdRunner<NvrGetChannelInfoResponse>().executeAutoResponse(NvrGetChannelInfo.class, deviceInfo, request);
    }

    @Override
    public Observable<BaseCmdResponse> nvrSetChannelInfo(CmdDeviceInfo deviceInfo, NvrSetChannelInfoRequest request) {
        // This is the only method here that uses execute, and it creates a new BaseCmdResponse for
        // each call.
        return new CmdRunner<BaseCmdResponse>().execute(NvrSetChannelInfo.class, deviceInfo, request, new BaseCmdResponse());
    }
}
