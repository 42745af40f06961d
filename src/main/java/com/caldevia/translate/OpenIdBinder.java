/*
 * Binder interface for the OpenID service; its Stub holds a Proxy that only keeps the remote
 * binder for calls made elsewhere.
 */
package com.caldevia.translate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/*
 * AIDL 接口
 */
public interface OpenIdBinder extends IInterface {

    abstract class Stub  extends Binder implements OpenIdBinder {

        public static final int FIRST_CODE = 0;

        public static final class Proxy implements OpenIdBinder {

            /**
             * The target of the client's transact calls.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }

    }

}
