/*
 * Binder interface for a remote service that returns a device id string. The Proxy marshals the
 * call on the client side, and the result is whatever string the reply carries.
 */
package com.caldevia.translate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceIdService {
        public static final int NONE = 0;

        public static final class Proxy implements IDeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getDeviceId() throws RemoteException {
                // Order matters: write the interface token, transact code 1, then readException,
                // which rethrows a remote failure before the string is read.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Flag 0 makes this a blocking two-way call, so reply is filled before
                    // transact returns.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
