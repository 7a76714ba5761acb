/*
 * Binder interface for sending a JSON request with a result callback to the host; call and callV2
 * take the same arguments and differ only in their transaction code. On the sending side,
 * Stub.asInterface gives the local object when the binder lives in this process. Otherwise it
 * gives a Proxy, which writes the interface token, the JSON string and the callback binder into a
 * Parcel and transacts. On the receiving side, Stub.onTransact checks the token, reads the fields
 * in the same order and dispatches to the implementation's call or callV2. Default ignores its
 * arguments; it can be installed once through setDefaultImpl, and Proxy uses the installed object
 * when transact returns false.
 */
package com.huawei.smarthome.plugin.communicate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHostRemoteControlInterface extends IInterface {
    void call(String json, IRemoteControlCallback cb) throws RemoteException;

    /**
     * Carried on transaction code FIRST_CALL_TRANSACTION + 1; the arguments are the same as in
     * call.
     */
    void callV2(String json, IRemoteControlCallback cb) throws RemoteException;

    /**
     * Default implementation for IHostRemoteControlInterface.
     */
    class Default implements IHostRemoteControlInterface {

        /**
         * Ignores both arguments, so cb is never answered.
         */
        @Override
        public void call(String json, IRemoteControlCallback cb) {
        }

        @Override
        public void callV2(String json, IRemoteControlCallback cb) {
        }

        @Override
        public IBinder asBinder() {
            // Has no binder, so an instance cannot be sent across processes.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IHostRemoteControlInterface {
        /**
         * Codes are assigned by declaration order, and the same constants are used by Proxy when
         * sending and by onTransact when dispatching, so the two sides agree.
         */
        static final int TRANSACTION_call = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_callV2 = (IBinder.FIRST_CALL_TRANSACTION + 1);
        /**
         * Written as the interface token by Proxy and checked by enforceInterface; also the key
         * that attachInterface and queryLocalInterface use.
         */
        private static final String DESCRIPTOR = "com.huawei.smarthome.plugin.communicate.IHostRemoteControlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under the descriptor so that asInterface on its own binder
            // returns it directly, with no Parcel involved.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.huawei.smarthome.plugin.communicate.IHostRemoteControlInterface
         * interface,
         * generating a proxy if needed.
         */
        public static IHostRemoteControlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder is a Stub in this same process.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IHostRemoteControlInterface))) {
                return ((IHostRemoteControlInterface) iin);
            }
            return new Proxy(obj);
        }

        /**
         * Returns the implementation of IHostRemoteControlInterface if it is set as the default
         * implementation, or null if none was set.
         */
        public static IHostRemoteControlInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Sets the default implementation only once; later calls return false.
         */
        public static boolean setDefaultImpl(IHostRemoteControlInterface impl) {
            // Only the first non-null implementation is accepted; a null argument or a second call
            // returns false and changes nothing.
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
                    // Answers the framework's interface query with the descriptor string.
                    reply.writeString(descriptor);
                    return (true);
                }
                case TRANSACTION_call: {
                    // Throws SecurityException if the caller wrote a different interface token.
                    data.enforceInterface(descriptor);
                    String json;
                    json = data.readString();
                    IRemoteControlCallback cb;
                    // Fields are read in the order Proxy writes them; a null binder becomes a null
                    // cb.
                    cb = IRemoteControlCallback.Stub.asInterface(data.readStrongBinder());
                    this.call(json, cb);
                    // Reached only if call returns normally; the caller's readException then finds
                    // no error.
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_callV2: {
                    data.enforceInterface(descriptor);
                    String json;
                    json = data.readString();
                    IRemoteControlCallback cb;
                    cb = IRemoteControlCallback.Stub.asInterface(data.readStrongBinder());
                    this.callV2(json, cb);
                    reply.writeNoException();
                    return (true);
                }
                default: {
                    // Other codes go to Binder's default handling.
                    return (super.onTransact(code, data, reply, flags));
                }
            }
        }

        private static class Proxy implements IHostRemoteControlInterface {
            /**
             * Static, so it applies to every Proxy in the process.
             */
            public static IHostRemoteControlInterface sDefaultImpl;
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
                    // A null cb is sent as a null binder, which the receiver reads back as null.
                    data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // Flags 0 makes this a blocking transaction that waits for the reply Parcel.
                    boolean status = mRemote.transact(Stub.TRANSACTION_call, data, reply, 0);
                    // A false result with no default installed falls through to readException on
                    // the reply.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().call(json, cb);
                        return;
                    }
                    // Rethrows an exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool on every path, including
                    // the early return to the default implementation.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void callV2(String json, IRemoteControlCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(json);
                    data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    boolean status = mRemote.transact(Stub.TRANSACTION_callV2, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        // The fallback runs in this process with the same json and cb that were
                        // just written to the Parcel.
                        getDefaultImpl().callV2(json, cb);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
