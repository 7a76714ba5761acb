/*
 * Defines a Binder callback interface that reports a success or failure, each with an int and two
 * strings, across processes. Stub is the receiving side: asInterface hands back the local object
 * when caller and callee share a process, and otherwise wraps the binder in Proxy. Proxy writes
 * the interface token and the three arguments into a parcel and sends them under transaction code
 * 1 or 2. Stub.onTransact reads them back in the same order and calls the matching method. A
 * static default implementation, settable once, takes the call when the remote side does not
 * handle the code.
 */
package com.huawei.smarthome.plugin.communicate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteControlCallback extends IInterface
{
    void onFailure(final int p0, final String p1, final String p2) throws RemoteException;
    
    void onSuccess(final int p0, final String p1, final String p2) throws RemoteException;
    
    /**
     * Implementation whose callbacks do nothing; asBinder returns null, so it has no Binder object
     * behind it.
     */
    public static class Default implements IRemoteControlCallback
    {
        @Override
        public void onFailure(final int n, final String s, final String s2) {
        }
        
        @Override
        public IBinder asBinder() {
            return null;
        }
        
        @Override
        public void onSuccess(final int n, final String s, final String s2) {
        }
    }
    
    public abstract static class Stub extends Binder implements IRemoteControlCallback
    {
        /**
         * Proxy sends these codes and onTransact dispatches on them, so both sides must agree on
         * them.
         */
        static final int TRANSACTION_onFailure = 2;
        static final int TRANSACTION_onSuccess = 1;
        private static final String DESCRIPTOR = "com.huawei.smarthome.plugin.communicate.IRemoteControlCallback";
        
        public Stub() {
            // Registering the descriptor here lets queryLocalInterface in asInterface return this
            // object directly for in-process callers.
            this.attachInterface((IInterface)this, "com.huawei.smarthome.plugin.communicate.IRemoteControlCallback");
        }
        
        /**
         * Returns null for a null binder, the local object when the descriptor matches, and
         * otherwise a new Proxy over the binder.
         */
        public static IRemoteControlCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.huawei.smarthome.plugin.communicate.IRemoteControlCallback");
            if (queryLocalInterface != null && queryLocalInterface instanceof IRemoteControlCallback) {
                return (IRemoteControlCallback)queryLocalInterface;
            }
            return new Proxy(binder);
        }
        
        public static IRemoteControlCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
        
        /**
         * Only the first non-null value is stored; later calls, and calls with null, return false
         * and leave the stored value unchanged.
         */
        public static boolean setDefaultImpl(final IRemoteControlCallback defaultImpl) {
            if (Proxy.sDefaultImpl == null && defaultImpl != null) {
                Proxy.sDefaultImpl = defaultImpl;
                return true;
            }
            return false;
        }
        
        public IBinder asBinder() {
            return (IBinder)this;
        }
        
        /**
         * Codes 1 and 2 run onSuccess and onFailure; the extra constant code replies with the
         * descriptor string; any other code goes to the base Binder.
         */
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            if (n != 1) {
                if (n != 2) {
                    if (n != 1598968902) {
                        return super.onTransact(n, parcel, parcel2, n2);
                    }
                    parcel2.writeString("com.huawei.smarthome.plugin.communicate.IRemoteControlCallback");
                    return true;
                }
                else {
                    // The token check must come before the reads, and the int-string-string read
                    // order must match what Proxy writes.
                    parcel.enforceInterface("com.huawei.smarthome.plugin.communicate.IRemoteControlCallback");
                    this.onFailure(parcel.readInt(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                }
            }
            else {
                parcel.enforceInterface("com.huawei.smarthome.plugin.communicate.IRemoteControlCallback");
                this.onSuccess(parcel.readInt(), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            }
        }
        
        private static class Proxy implements IRemoteControlCallback
        {
            /**
             * Shared by every Proxy instance and set only through Stub.setDefaultImpl.
             */
            public static IRemoteControlCallback sDefaultImpl;
            private IBinder mRemote;
            
            Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }
            
            public IBinder asBinder() {
                return this.mRemote;
            }
            
            public String getInterfaceDescriptor() {
                return "com.huawei.smarthome.plugin.communicate.IRemoteControlCallback";
            }
            
            public void onFailure(final int n, final String s, final String s2) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.smarthome.plugin.communicate.IRemoteControlCallback");
                    obtain.writeInt(n);
                    obtain.writeString(s);
                    obtain.writeString(s2);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default is set, the call goes to it; otherwise
                    // readException rethrows any exception the remote side wrote into the reply.
                    if (this.mRemote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onFailure(n, s, s2);
                }
                finally {
                    // Both parcels are recycled on every path, including a thrown RemoteException.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            public void onSuccess(final int n, final String s, final String s2) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.smarthome.plugin.communicate.IRemoteControlCallback");
                    obtain.writeInt(n);
                    obtain.writeString(s);
                    obtain.writeString(s2);
                    if (this.mRemote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onSuccess(n, s, s2);
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
