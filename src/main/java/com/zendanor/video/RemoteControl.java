/*
 * Binder interface for sending control requests, parameterized control requests and text commands
 * to another process, each with a ControlCallback for the reply. The proxy packs each call's
 * arguments and the callback's binder into a Parcel and transacts with codes 1 to 3; the stub
 * unpacks them in the same order, turns the callback binder back into a ControlCallback through
 * that stub's asInterface, and calls the matching method. A failed transact is redirected to a
 * process-wide default implementation if one is set, and an empty implementation ignores all
 * requests.
 */
package com.zendanor.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteControl extends IInterface {
    void invokeControl(int commandId, String sourceId, ControlCallback callback) throws RemoteException;

    void invokeControlWithParam(int optionId, String sourceId, String option, ControlCallback callback) throws RemoteException;

    void invokeCommand(String command, int commandId, ControlCallback callback) throws RemoteException;

    public abstract static class RemoteControlStub extends Binder implements RemoteControl {
        /**
         * Token written by the proxy and enforced by the stub; the two must match exactly or calls
         * are rejected.
         */
        private static final String DESCRIPTOR = "com.zendanor.video.IReomteControlAidlInterface";
        static final int TRANSACTION_invokeControl = 1;
        static final int TRANSACTION_invokeControlWithParam = 2;
        static final int TRANSACTION_invokeCommand = 3;

        public RemoteControlStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder owned by this process gives the local object,
         * skipping parcel traffic; any other binder gets a new proxy.
         */
        public static RemoteControl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof RemoteControl ? (RemoteControl)iin : new RemoteControlProxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Cases 1 to 3 use the literal values of the TRANSACTION constants, and the proxy also
            // sends literals, so both sides must change together.
            switch(code) {
                // Replies only with the descriptor, without reading the data parcel.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    int commandId = data.readInt();
                    String sourceId = data.readString();
                    // The callback comes back as the local object if it lives in this process, a
                    // proxy otherwise, or null when the caller passed no callback.
                    ControlCallback callback = ControlCallback.ControlCallbackStub.asInterface(data.readStrongBinder());
                    this.invokeControl(commandId, sourceId, callback);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int optionId = data.readInt();
                    String sourceId = data.readString();
                    String option = data.readString();
                    ControlCallback callback = ControlCallback.ControlCallbackStub.asInterface(data.readStrongBinder());
                    this.invokeControlWithParam(optionId, sourceId, option, callback);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    // invokeCommand writes the string before the int, unlike the other two calls,
                    // so the reads follow that order.
                    String command = data.readString();
                    int commandId = data.readInt();
                    ControlCallback callback = ControlCallback.ControlCallbackStub.asInterface(data.readStrongBinder());
                    this.invokeCommand(command, commandId, callback);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Stores the first non-null implementation only; returns false for null or once one is
         * already set.
         */
        public static boolean setDefaultImpl(RemoteControl impl) {
            if (RemoteControlProxy.sDefaultImpl == null && impl != null) {
                RemoteControlProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static RemoteControl getDefaultImpl() {
            return RemoteControlProxy.sDefaultImpl;
        }

        private static class RemoteControlProxy implements RemoteControl {
            private IBinder mRemote;

            RemoteControlProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void invokeControl(int commandId, String sourceId, ControlCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandId);
                    _data.writeString(sourceId);
                    // A null callback is sent as a null binder, which the stub turns back into a
                    // null callback.
                    IBinder callbackBinder = callback != null ? callback.asBinder() : null;
                    _data.writeStrongBinder(callbackBinder);
                    // Code 1 matches TRANSACTION_invokeControl; flags of 0 make the call wait for
                    // the reply.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // On success, or with no default set, readException rethrows any exception the
                    // stub reported; otherwise the default implementation takes the call with the
                    // same arguments.
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().invokeControl(commandId, sourceId, callback);
                } finally {
                    // Parcels are recycled on every path, including the default-implementation
                    // path and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void invokeControlWithParam(int optionId, String sourceId, String option, ControlCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(optionId);
                    _data.writeString(sourceId);
                    _data.writeString(option);
                    IBinder callbackBinder = callback != null ? callback.asBinder() : null;
                    _data.writeStrongBinder(callbackBinder);
                    // Code 2 matches TRANSACTION_invokeControlWithParam; fields go in the order
                    // the stub's case 2 reads them.
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().invokeControlWithParam(optionId, sourceId, option, callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void invokeCommand(String command, int commandId, ControlCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(command);
                    _data.writeInt(commandId);
                    IBinder callbackBinder = callback != null ? callback.asBinder() : null;
                    _data.writeStrongBinder(callbackBinder);
                    // Code 3 matches TRANSACTION_invokeCommand.
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().invokeCommand(command, commandId, callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Shared by all proxies of this interface and set only through
             * RemoteControlStub.setDefaultImpl.
             */
            public static RemoteControl sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose asBinder returns null.
     */
    class EmptyRemoteControl implements RemoteControl {
        @Override
        public void invokeControl(int commandId, String sourceId, ControlCallback callback) {

        }

        @Override
        public void invokeControlWithParam(int optionId, String sourceId, String option, ControlCallback callback) {

        }

        @Override
        public void invokeCommand(String command, int commandId, ControlCallback callback) {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
