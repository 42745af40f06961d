/*
 * Binder interface for asking a remote service whether it supports device IDs and for fetching
 * one. DeviceIdProxy wraps the service's IBinder. Each call obtains a request and a reply Parcel,
 * writes the interface token, and sends a synchronous transaction: code 1 for the ID and code 3
 * for support. It then rethrows any exception the service wrote into the reply, reads the result,
 * and recycles both parcels in a finally block.
 */
package com.caldevia.translate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
  boolean isSupported() throws RemoteException;

  String getDeviceId() throws RemoteException;

  abstract class DeviceIdStub extends Binder implements DeviceIdInterface {

    public static final int DEFAULT_CODE;

    static {
      DEFAULT_CODE = 0;
    }

    public static final class DeviceIdProxy implements DeviceIdInterface {

      public IBinder remote;

      public DeviceIdProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public String getDeviceId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
          data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
          remote.transact(1, data, reply, 0);
          // readException has to come before reading the result, because the reply starts with the
          // exception header.
          reply.readException();
          result = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public boolean isSupported() throws RemoteException {
         Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
          data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
          remote.transact(3, data, reply, 0);
          reply.readException();
          // Any nonzero int counts as supported.
          result = (0 != reply.readInt());
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
    }
  }
}
