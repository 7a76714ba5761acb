/*
 * Binder interface for the single call operation, which carries a JSON string and a result
 * callback. Stub.asInterface gives the in-process object when there is one, otherwise a Proxy. The
 * Proxy writes the interface token, the JSON and the callback binder into a Parcel and makes a
 * blocking transaction. Stub.onTransact checks the token, reads the fields back in the same order
 * and invokes the implementation's call. Default ignores its arguments; a process may install one
 * through setDefaultImpl, and Proxy uses it when transact returns false.
 */
package com.huawei.smarthome.plugin.communicate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPluginRemoteControlInterface extends IInterface {
    void call(String json, IRemoteControlCallback cb) throws RemoteException;

    /**
     * Default implementation for IPluginRemoteControlInterface.
     */
    class Default implements IPluginRemoteControlInterface {

        /**
         * Ignores both arguments, so cb is never answered.
         */
        @Override
        public void call(String json, IRemoteControlCallback cb) {
        }

        @Override
        public IBinder asBinder() {
            // Returns no binder, so this object cannot be sent to another process.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IPluginRemoteControlInterface {
        /**
         * The only operation's code, shared by Proxy when sending and onTransact when dispatching.
         */
        static final int TRANSACTION_call = (IBinder.FIRST_CALL_TRANSACTION);
        /**
         * Used as the interface token in every transaction and as the key for attachInterface and
         * queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.huawei.smarthome.plugin.communicate.IPluginRemoteControlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Makes asInterface on this binder in the same process return this object without a
            // Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * com.huawei.smarthome.plugin.communicate.IPluginRemoteControlInterface
         * interface,
         * generating a proxy if needed.
         */
        public static IPluginRemoteControlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder belongs to a Stub in this process.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPluginRemoteControlInterface))) {
                return ((IPluginRemoteControlInterface) iin);
            }
            return new Proxy(obj);
        }

        /**
         * Returns the implementation of IPluginRemoteControlInterface if it
         * is set as the default
         * implementation, or null if none was set.
         */
        public static IPluginRemoteControlInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Sets the default implementation only once; later calls return false.
         */
        public static boolean setDefaultImpl(IPluginRemoteControlInterface impl) {
            // Accepts only the first non-null implementation; later calls and null arguments
            // return false.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return (this);
        }

        @Override
        public boolean onTransact(int code,
                                  Parcel data,
                                  Parcel reply,
                                  int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return (true);
                }
                case TRANSACTION_call: {
                    // Throws SecurityException when the token written by the sender is not this
                    // descriptor.
                    data.enforceInterface(descriptor);
                    String json;
                    json = data.readString();
                    IRemoteControlCallback cb;
                    // Read in the order Proxy writes; a null binder yields a null cb.
                    cb = IRemoteControlCallback.Stub.asInterface(data.readStrongBinder());
                    this.call(json, cb);
                    reply.writeNoException();
                    return (true);
                }
                default: {
                    // Any other code is left to Binder's default handling.
                    return (super.onTransact(code, data, reply, flags));
                }
            }
        }

        private static class Proxy implements IPluginRemoteControlInterface {
            /**
             * Static, so it is shared by every Proxy in the process.
             */
            public static IPluginRemoteControlInterface sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void call(String json, IRemoteControlCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(json);
                    // A null cb travels as a null binder.
                    data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // Flags 0 makes the call block until the reply Parcel is filled.
                    boolean status = mRemote.transact(Stub.TRANSACTION_call, data, reply, 0);
                    // Without a default implementation a false status falls through to
                    // readException.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().call(json, cb);
                        return;
                    }
                    // Rethrows an exception that the remote side recorded in the reply.
                    reply.readException();
                } finally {
                    // Both parcels are recycled on every path, including the early return.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
