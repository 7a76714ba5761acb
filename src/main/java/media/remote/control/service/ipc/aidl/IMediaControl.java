/*
 * Carries one media-control call across a Binder. A caller gets an IMediaControl from asInterface:
 * the service object itself when it lives in the same process, otherwise a Proxy around the
 * binder. The Proxy writes the interface token, a surface presence flag and surface, the JSON and
 * the callback's binder into a Parcel and transacts. On the service side, onTransact reads them
 * back in the same order and calls mediaControlCall. Both sides must agree on DESCRIPTOR, the
 * transaction code and this field order.
 */
package media.remote.control.service.ipc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

/**
 * The media-control service of the plug-in: one call carries the command as JSON (prepare,
 * surfaceAvailable, startPlay, ...), the surface it concerns if any, and the callback for its
 * answer.
 */
public interface IMediaControl extends IInterface {

    void mediaControlCall(Surface surface, String paramJsonString, IMediaControlCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IMediaControl {
        private static final String DESCRIPTOR = "media.remote.control.service.ipc.aidl.IMediaControl";
        static final int TRANSACTION_mediaControlCall = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a local object found under DESCRIPTOR is used directly, so
         * in-process calls skip parcelling.
         */
        public static IMediaControl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMediaControl) {
                return (IMediaControl) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query; answering it tells a
            // remote caller which interface it reached.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_mediaControlCall) {
                data.enforceInterface(DESCRIPTOR);
                // The int before the surface is a presence flag: 0 means null, any other value
                // means a parcelled Surface follows, matching the Proxy's 1 or 0.
                Surface surface = data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null;
                String json = data.readString();
                IMediaControlCallback callback = IMediaControlCallback.Stub.asInterface(data.readStrongBinder());
                mediaControlCall(surface, json, callback);
                // The reply holds only the no-exception marker; the call returns no value, and any
                // answer goes through the callback.
                reply.writeNoException();
                return true;
            }
            // Unknown codes get Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMediaControl {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void mediaControlCall(Surface surface, String paramJsonString, IMediaControlCallback callback)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the surface, or only 0 for a null surface, because
                    // onTransact reads the flag first.
                    if (surface != null) {
                        data.writeInt(1);
                        surface.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(paramJsonString);
                    // A null callback is sent as a null binder, which asInterface on the receiving
                    // side turns back into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_mediaControlCall, data, reply, 0);
                    // Rethrows here any exception the service wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
