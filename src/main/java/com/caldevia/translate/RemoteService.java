/*
 * Defines a Binder interface in the AIDL shape: Proxy wraps a remote IBinder and returns it from
 * asBinder, while Stub is a Binder implementing the interface that carries a transaction code
 * constant of 0.
 */
package com.caldevia.translate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {

    abstract class Stub extends Binder implements RemoteService {
        public static final int TRANSACTION_CODE = 0;

        // Proxy 类，内部保存远程 IBinder
        public static final class Proxy implements RemoteService {
            // 持有远程 IBinder 的引用
            public IBinder remote;

            // 构造代理对象时保存远程端的 IBinder
            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                // Returns the stored IBinder unchanged, so the proxy and the remote end share one
                // binder.
                return this.remote;
            }
        }


    }
}
