/*
 * Server-side stub for IPluginRemoteControlInterface whose call method takes a string and a
 * callback and does nothing with either.
 */
package com.huawei.smarthome.plugin.communicate;

import android.os.RemoteException;

public class PluginRemoteControlBinder extends IPluginRemoteControlInterface.Stub
{
    private static final String TAG = "PluginRemoteControlBind";
    
    @Override
    public void call(final String s, final IRemoteControlCallback remoteControlCallback) throws RemoteException {
    }
}
