/*
 * Binder interface with a single void call, result, that carries a string, an int and two more
 * strings, and follows the same pattern as IExternal. asInterface yields the local object or a
 * Proxy; the Proxy parcels the four values under transaction code 1, and Stub.onTransact reads
 * them back in that order before calling result. An instance crosses processes as the binder that
 * IExternal.registerCallback sends. A default implementation, set once per process, takes the call
 * when the remote side does not handle the transaction.
 */
package com.huawei.smarthome.external.devicecontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Result callback for device control requests.
 */
public interface IExternalControlCallback extends IInterface {

    /**
     * Values travel by position, not by name: a string, an int, then two strings, and onTransact
     * hands them to result in that same order.
     */
    void result(String data, int code, String msg, String extras) throws RemoteException;

    abstract class Stub extends Binder implements IExternalControlCallback {
        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface returns it directly to
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        private static final String DESCRIPTOR = "com.huawei.smarthome.external.devicecontrol.IExternalControlCallback";

        static final int TRANSACTION_result = 1;

        /**
         * A null binder gives null; a binder from this process that implements the interface is
         * returned as it is; any other binder is wrapped in a Proxy.
         */
        public static IExternalControlCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IExternalControlCallback) {
                return (IExternalControlCallback) iin;
            }
            return new Proxy(obj);
        }
        public static IExternalControlCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Keeps only the first non-null implementation and reports whether this call installed it.
         */
        public static boolean setDefaultImpl(IExternalControlCallback impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_result:
                    // Rejects a request whose token is not DESCRIPTOR, then reads string, int,
                    // string, string exactly as Proxy.result wrote them.
                    data.enforceInterface(DESCRIPTOR);
                    String ctrlId = data.readString();
                    int code1 = data.readInt();
                    String msg1 = data.readString();
                    String msg2 = data.readString();
                    result(ctrlId, code1, msg1, msg2);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IExternalControlCallback {
            public static IExternalControlCallback sDefaultImpl;

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void result(String ctrlId, int code, String msg1, String msg2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(ctrlId);
                    data.writeInt(code);
                    data.writeString(msg1);
                    data.writeString(msg2);
                    boolean status = mRemote.transact(TRANSACTION_result, data, reply, 0);
                    // If the receiving process did not handle code 1 and a default is set, result
                    // runs on the default instead and the reply is skipped.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().result(ctrlId, code, msg1, msg2);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Both parcels are recycled on every exit path, including the fallback return
                    // and any thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation.
     */
    class Default implements IExternalControlCallback {
        /**
         * Returns null since no binder backs this object; result ignores its arguments, so this is
         * suited to being installed through Stub.setDefaultImpl as a silent fallback.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void result(String data, int code, String msg, String extras) {}
    }
}
