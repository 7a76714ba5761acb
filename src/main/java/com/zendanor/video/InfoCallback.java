/*
 * Binder interface that delivers an Info object to a listener in another process. The proxy writes
 * a presence flag and, when the object is non-null, the parcelled Info; the stub reads the flag
 * and recreates the object with Info.CREATOR, passing null when the flag is zero. Calls fall to a
 * one-time default implementation when transact returns false, and an empty implementation drops
 * every notification.
 */
package com.zendanor.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zendanor.video.aidl.Info;

public interface InfoCallback extends IInterface {
    void notifyInfo(Info info) throws RemoteException;

    abstract class InfoCallbackStub extends Binder implements InfoCallback {
        private static final String DESCRIPTOR = "com.zendanor.video.ICallbackAidlInterface";
        static final int TRANSACTION_notifyInfo = 1;

        public InfoCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static InfoCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof InfoCallback)) {
                return (InfoCallback) iin;
            }
            return new InfoCallbackProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The 1598968902 branch only replies with the descriptor; code 1, equal to
            // TRANSACTION_notifyInfo, unpacks an Info; any other code goes to Binder's default
            // handling.
            if (code != 1598968902) {
                if (code == 1) {
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is a presence flag: 0 means the proxy sent null, any other
                    // value means an Info follows in the parcel.
                    notifyInfo(data.readInt() != 0 ? Info.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public static boolean setDefaultImpl(InfoCallback impl) {
            if (InfoCallbackProxy.sDefaultImpl == null && impl != null) {
                InfoCallbackProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static InfoCallback getDefaultImpl() {
            return InfoCallbackProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class InfoCallbackProxy implements InfoCallback {
            private IBinder mRemote;

            InfoCallbackProxy(IBinder remote) {
                mRemote = remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public void notifyInfo(Info info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Null is encoded as a single 0 so the stub can tell it apart from an Info
                    // that follows a 1.
                    if (info == null) {
                        _data.writeInt(0);
                    } else {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    }
                    boolean _status = mRemote.transact(InfoCallbackStub.TRANSACTION_notifyInfo, _data, _reply, 0);
                    // When transact succeeds, or no default is set, remote exceptions are
                    // rethrown; only a failed transact with a default set reaches the default call
                    // below.
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    getDefaultImpl().notifyInfo(info);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static InfoCallback sDefaultImpl;
        }


    }

    /**
     * asBinder returns null here, so this instance carries no binder.
     */
    class EmptyInfoCallback implements InfoCallback {

        @Override
        public void notifyInfo(Info info) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
