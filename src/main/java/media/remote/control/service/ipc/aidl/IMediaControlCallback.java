/*
 * Carries the service's answers back to the client over a Binder, with the same local-or-Proxy
 * choice in asInterface as the media-control call. onSuccess and onFailure share one parcel layout
 * (code, message, response) and differ only in their transaction code. The Proxy therefore writes
 * both through result, and onTransact reads both in one branch before dispatching on the code.
 * onStatus has its own layout: a status int and a response string. The codes are
 * FIRST_CALL_TRANSACTION plus 0, 1 and 2, and sender and receiver must keep these numbers and the
 * field order in step.
 */
package media.remote.control.service.ipc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answers of the media-control service to its client: the result of one call (success or
 * failure, with a code, a message and a JSON response) and later player status changes.
 */
public interface IMediaControlCallback extends IInterface {

    void onSuccess(int code, String msg, String response) throws RemoteException;

    void onFailure(int code, String msg, String response) throws RemoteException;

    void onStatus(int status, String response) throws RemoteException;

    abstract class Stub extends Binder implements IMediaControlCallback {
        private static final String DESCRIPTOR = "media.remote.control.service.ipc.aidl.IMediaControlCallback";
        /**
         * The three codes must stay distinct and equal on both sides; reordering them would route
         * a success to onFailure or to onStatus.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onStatus = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it is in this process, and a Proxy
         * otherwise.
         */
        public static IMediaControlCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMediaControlCallback) {
                return (IMediaControlCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess:
                // The two cases fall through together because both read the same three fields; the
                // code picks the method afterwards.
                case TRANSACTION_onFailure: {
                    // Rejects a parcel whose token is not this interface's DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // The read order of code, msg and then response mirrors the write order in
                    // result.
                    int resultCode = data.readInt();
                    String msg = data.readString();
                    String response = data.readString();
                    if (code == TRANSACTION_onSuccess) {
                        onSuccess(resultCode, msg, response);
                    } else {
                        onFailure(resultCode, msg, response);
                    }
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    // Status layout: an int and then the response string, as the Proxy's onStatus
                    // writes them.
                    int status = data.readInt();
                    String response = data.readString();
                    onStatus(status, response);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Any other code gets Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMediaControlCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSuccess(int code, String msg, String response) throws RemoteException {
                result(TRANSACTION_onSuccess, code, msg, response);
            }

            @Override
            public void onFailure(int code, String msg, String response) throws RemoteException {
                result(TRANSACTION_onFailure, code, msg, response);
            }

            /**
             * Shared writer for onSuccess and onFailure, where only the transaction code differs.
             * Flags 0 makes the call wait for the reply, so readException can rethrow a failure
             * raised in the client's handler.
             */
            private void result(int transaction, int code, String msg, String response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(msg);
                    data.writeString(response);
                    remote.transact(transaction, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycled in finally so that an exception from transact or readException does
                    // not leak the parcels.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStatus(int status, String response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    data.writeString(response);
                    remote.transact(TRANSACTION_onStatus, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
