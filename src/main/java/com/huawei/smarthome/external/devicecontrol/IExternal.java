/*
 * Defines a Binder interface of six void calls, each taking a package name plus either a callback
 * or a ctrlId and entityId (with one more string for the two setters). A caller turns an IBinder
 * into an IExternal with Stub.asInterface; across processes this yields a Proxy that writes the
 * arguments into a Parcel and sends a numbered transaction. On the receiving side, Stub.onTransact
 * reads the arguments back in the same order and calls the service's own implementation. Because
 * every method is void, the reply carries only success or a remote exception, and when the remote
 * side does not handle a code, the Proxy reroutes the call to a process-wide default
 * implementation if one has been set.
 */
package com.huawei.smarthome.external.devicecontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * device control aidl
 */
public interface IExternal extends IInterface {

    /**
     * The callback travels as a binder, so a null callback arrives on the service side as null.
     */
    void registerCallback(String pkgName, IExternalControlCallback iCallback) throws RemoteException;

    void setDeviceName(String pkgName, String ctrlId, String entityId, String name) throws RemoteException;

    void setDeviceRoomName(String pkgName, String ctrlId, String entityId, String roomName) throws RemoteException;

    /**
     * Returns nothing through this call: the reply holds only the success marker or an exception.
     */
    void getDeviceName(String pkgName, String ctrlId, String entityId) throws RemoteException;

    void getDeviceRoomName(String pkgName, String ctrlId, String entityId) throws RemoteException;

    void deleteDevice(String pkgName, String ctrlId, String entityId) throws RemoteException;

    abstract class Stub extends Binder implements IExternal {
        /**
         * Interface token written first into every request and checked by enforceInterface on
         * receipt; it also keys the same-process lookup in asInterface, so both ends must use the
         * identical string.
         */
        private static final String DESCRIPTOR = "com.huawei.smarthome.external.devicecontrol.IExternal";

        /**
         * Transaction codes run 1 through 6 and are shared by Proxy and onTransact; a peer built
         * with different numbers would have its calls dispatched to the wrong method or not
         * handled at all.
         */
        static final int TRANSACTION_registerCallback = 1;
        static final int TRANSACTION_setDeviceName = TRANSACTION_registerCallback + 1;
        static final int TRANSACTION_setDeviceRoomName = TRANSACTION_registerCallback + 2;
        static final int TRANSACTION_getDeviceName = TRANSACTION_registerCallback + 3;
        static final int TRANSACTION_getDeviceRoomName = TRANSACTION_registerCallback + 4;
        static final int TRANSACTION_deleteDevice = TRANSACTION_registerCallback + 5;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it, which
            // lets asInterface hand same-process callers the object directly without any
            // parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the binder's own local object when it lives in this
         * process and implements IExternal, and otherwise a new Proxy that marshals every call.
         */
        public static IExternal asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IExternal) {
                return (IExternal) iin;
            }
            return new Proxy(obj);
        }

        public static IExternal getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Keeps only the first non-null implementation; later calls, and any call with null,
         * return false and change nothing. The stored value is read by every Proxy through
         * getDefaultImpl.
         */
        public static boolean setDefaultImpl(IExternal impl) {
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
                // Answers the standard descriptor query without reading a token from the request.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    String pkgName = data.readString();
                    // A null binder written by the caller yields a null callback here, because
                    // asInterface returns null for null.
                    IBinder b = data.readStrongBinder();
                    IExternalControlCallback callback = IExternalControlCallback.Stub.asInterface(b);
                    registerCallback(pkgName, callback);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_setDeviceName:
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    String ctrlId = data.readString();
                    String entityId = data.readString();
                    String name = data.readString();
                    setDeviceName(packageName, ctrlId, entityId, name);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_setDeviceRoomName:
                    data.enforceInterface(DESCRIPTOR);
                    String pkgName1 = data.readString();
                    String ctrlId1 = data.readString();
                    String entityId1 = data.readString();
                    String roomName = data.readString();
                    setDeviceRoomName(pkgName1, ctrlId1, entityId1, roomName);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_getDeviceName:
                    data.enforceInterface(DESCRIPTOR);
                    String pkgName2 = data.readString();
                    String ctrlId2 = data.readString();
                    String entityId2 = data.readString();
                    getDeviceName(pkgName2, ctrlId2, entityId2);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_getDeviceRoomName:
                    data.enforceInterface(DESCRIPTOR);
                    String pkgName3 = data.readString();
                    String ctrlId3 = data.readString();
                    String entityId3 = data.readString();
                    getDeviceRoomName(pkgName3, ctrlId3, entityId3);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_deleteDevice:
                    data.enforceInterface(DESCRIPTOR);
                    String pkgName4 = data.readString();
                    String ctrlId4 = data.readString();
                    String entityId4 = data.readString();
                    deleteDevice(pkgName4, ctrlId4, entityId4);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IExternal  {
            /**
             * Shared by every Proxy instance; it is set by Stub.setDefaultImpl and consulted only
             * when transact returns false.
             */
            public static IExternal sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this, so passing a Proxy back over
                // Binder sends the original remote object.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallback(String pkgName, IExternalControlCallback callBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkgName);
                    data.writeStrongBinder((callBack != null) ? callBack.asBinder() : null);
                    // Flags of 0 make the call synchronous: the calling thread waits until the
                    // service's onTransact finishes and the reply is filled.
                    boolean status = mRemote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    // A false status means the remote side did not handle this code; if a default
                    // implementation is set, the call is made on it instead and the reply is not
                    // read.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().registerCallback(pkgName, callBack);
                        return;
                    }
                    // Rethrows any exception the service wrote into the reply; on success it just
                    // consumes the no-exception marker.
                    reply.readException();
                } finally {
                    // Both parcels return to the pool on every path, including the early fallback
                    // return and any thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setDeviceName(String packageName, String ctrlId, String entityId, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(ctrlId);
                    data.writeString(entityId);
                    data.writeString(name);
                    // The four strings are written in the order onTransact reads them; swapping
                    // two writes would silently swap those values on the service side.
                    boolean status = mRemote.transact(TRANSACTION_setDeviceName, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().setDeviceName(packageName, ctrlId, entityId, name);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setDeviceRoomName(String pkgName, String ctrlId, String entityId, String roomName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkgName);
                    data.writeString(ctrlId);
                    data.writeString(entityId);
                    data.writeString(roomName);
                    boolean status = mRemote.transact(TRANSACTION_setDeviceRoomName, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().setDeviceRoomName(pkgName, ctrlId, entityId, roomName);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getDeviceName(String pkgName, String ctrlId, String entityId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkgName);
                    data.writeString(ctrlId);
                    data.writeString(entityId);
                    // Like the setters, this sends three strings and reads back only success or an
                    // exception; no name comes back through this method.
                    boolean status = mRemote.transact(TRANSACTION_getDeviceName, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().getDeviceName(pkgName, ctrlId, entityId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getDeviceRoomName(String pkgName, String ctrlId, String entityId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkgName);
                    data.writeString(ctrlId);
                    data.writeString(entityId);
                    boolean status = mRemote.transact(TRANSACTION_getDeviceRoomName, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().getDeviceRoomName(pkgName, ctrlId, entityId);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deleteDevice(String pkgName, String ctrlId, String entityId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkgName);
                    data.writeString(ctrlId);
                    data.writeString(entityId);
                    // Same three-string layout as the two getters, sent under code 6.
                    boolean status = mRemote.transact(TRANSACTION_deleteDevice, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().deleteDevice(pkgName, ctrlId, entityId);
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

    /**
     * No-op implementation.
     */
    class Default implements IExternal {
        /**
         * Returns null because no binder backs this object; every other method does nothing, so
         * installing it through Stub.setDefaultImpl turns unhandled remote calls into silent
         * no-ops.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void registerCallback(String pkgName, IExternalControlCallback iCallback) {}

        @Override
        public void setDeviceName(String pkgName, String ctrlId, String entityId, String name) {}

        @Override
        public void setDeviceRoomName(String pkgName, String ctrlId, String entityId, String roomName) {}

        @Override
        public void getDeviceName(String pkgName, String ctrlId, String entityId) {}

        @Override
        public void getDeviceRoomName(String pkgName, String ctrlId, String entityId) {}

        @Override
        public void deleteDevice(String pkgName, String ctrlId, String entityId) {}
    }
}
