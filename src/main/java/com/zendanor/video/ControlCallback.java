/*
 * Binder interface for reporting control state changes and command results across processes. The
 * stub receives transactions and unpacks their arguments into the two callback methods;
 * asInterface gives callers either the local object or a proxy that packs the same arguments into
 * a Parcel and sends them through the remote binder. A process-wide default implementation, set at
 * most once, receives a call when the remote transact returns false. An empty implementation
 * ignores every callback.
 */
package com.zendanor.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ControlCallback extends IInterface {

    void onStateChanged(int state) throws RemoteException;


    void onCommandResult(int operation, int result, String des) throws RemoteException;


    abstract class ControlCallbackStub extends Binder implements ControlCallback {
        /**
         * Written as the interface token by the proxy and checked by the stub; both sides must use
         * the same string or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.zendanor.video.IControlCallbackInterface";
        /**
         * Codes shared by stub and proxy: the proxy sends these numbers and onTransact dispatches
         * on them, so changing one side alone breaks calls.
         */
        static final int TRANSACTION_onStateChanged = 1;
        static final int TRANSACTION_onCommandResult = 2;

        public ControlCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and otherwise a new proxy wrapping the binder.
         */
        public static ControlCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ControlCallback))) {
                return ((ControlCallback) iin);
            }
            return new ControlCallbackProxy(obj);
        }

        public IBinder asBinder() {
            return (this);
        }

        /**
         * Reads arguments in the same order the proxy wrote them; codes not listed fall through to
         * Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int state;
                    state = data.readInt();
                    this.onStateChanged(state);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCommandResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int operation;
                    operation = data.readInt();
                    int result;
                    result = data.readInt();
                    String des;
                    des = data.readString();
                    this.onCommandResult(operation, result, des);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Only the first non-null implementation is stored; null, or any call after one is set,
         * returns false and leaves the stored one unchanged.
         */
        public static boolean setDefaultImpl(ControlCallback impl) {
            if ((ControlCallbackProxy.sDefaultImpl == null) && (impl != null)) {
                ControlCallbackProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ControlCallback getDefaultImpl() {
            return ControlCallbackProxy.sDefaultImpl;
        }

        private static class ControlCallbackProxy implements ControlCallback {
            private IBinder mRemote;

            ControlCallbackProxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onStateChanged(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    // A false return from transact hands the call to the default implementation if
                    // one is set; otherwise readException rethrows any exception the remote side
                    // wrote into the reply.
                    boolean _status = mRemote.transact(ControlCallbackStub.TRANSACTION_onStateChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onStateChanged(state);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, including on the early return after
                    // the default implementation runs.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onCommandResult(int operation, int result, String des) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(operation);
                    _data.writeInt(result);
                    // Arguments are written in the order onTransact reads them: operation, result,
                    // then description.
                    _data.writeString(des);
                    boolean _status = mRemote.transact(ControlCallbackStub.TRANSACTION_onCommandResult, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCommandResult(operation, result, des);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            public static ControlCallback sDefaultImpl;
        }
    }

    /**
     * No-op callback whose asBinder returns null, so it has no binder to pass to another process.
     */
    class EmptyControlCallback implements ControlCallback {
        @Override
        public void onStateChanged(int state) {

        }

        @Override
        public void onCommandResult(int operation, int result, String des) {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
