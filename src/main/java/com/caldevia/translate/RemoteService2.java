/*
 * Binder interface with a Stub base for the service side and a nested Proxy for the client side.
 * The Proxy keeps the remote binder and returns it from asBinder. No transaction methods are
 * declared beside transaction code 0.
 */
package com.caldevia.translate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService2 extends IInterface {

    public static abstract class Stub extends Binder implements RemoteService2 {
        public static final int TRANSACTION_CODE = 0;

        public static final class Proxy implements RemoteService2 {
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
