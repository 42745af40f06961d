/*
 * Binder interface whose abstract Stub nests a Proxy; the proxy only stores the remote IBinder and
 * returns it from asBinder, declaring no transactions of its own.
 */
package com.caldevia.translate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {

    public abstract class Stub extends Binder implements IRemoteService {
        public static final int FIRST_TRANSACTION = 0;

        public static final class Proxy implements IRemoteService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
