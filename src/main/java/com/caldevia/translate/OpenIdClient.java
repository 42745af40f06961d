/*
 * Client for a device OpenID binder service. A shared instance holds the binder that its service
 * connection sets, and getOpenId packs the package name, the signing certificate digest and a
 * fixed request string into one synchronous transact call. The connection callback stores the
 * binder and notifies the lock so that a waiting thread can go on, which means getOpenId needs a
 * connected proxy before it is called. The package name and the digest are computed once and then
 * reused.
 */
package com.caldevia.translate;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OpenIdClient {

    public static final class Holder {

        /**
         * Built the first time Holder is touched, which gives one lazily created shared client.
         */
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }

    /**
     * Null until the service connects, and null again after it disconnects.
     */
    public OpenIdBinder openIdService = null;

    public String packageName = null;
    public String signatureDigest = null;
    public final Object lock = new Object();

    /**
     * Throws RemoteException from the remote side; the cast needs the stored binder to be a Proxy.
     */
    public final String getOpenId(Context context) throws RemoteException{
        // 获取应用的包名
        if (TextUtils.isEmpty(packageName)){
            packageName = context.getPackageName();
        }
        // 获取签名证书文件转成的sha1字符串
        if (TextUtils.isEmpty(signatureDigest)) {
            signatureDigest = getSignatureDigest(packageName, context);
        }
        OpenIdBinder.Stub.Proxy proxy = (OpenIdBinder.Stub.Proxy) openIdService;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            // 写入RPC头
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            // 写入调用 OpenID 服务的包名
            data.writeString(packageName);
            // 写入签名的 sha1 字符串
            data.writeString(signatureDigest);
            data.writeString("OUID");
            // 传递 AIDL 调用
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply becomes an empty string.
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Returns null when the package is not found or has no signatures.
     */
    private String getSignatureDigest(String pkgName, Context context) {
        // 通过 PackageManager 获取 PackageInfo
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 获取签名文件
        Signature[] signatures =
                packageInfo == null ? null : packageInfo.signatures;
        String signString = null;
        if (signatures != null && signatures.length > 0) {
            byte[] cert = signatures[0].toByteArray();
            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                if (md != null) {
                    byte[] publicKey = md.digest(cert);
                    StringBuilder hexString = new StringBuilder();
                    for (byte element : publicKey) {
                        // OR-ing with 0x100 forces three hex digits, so the substring keeps a
                        // leading zero: byte 0x0A gives "10a" and then "0a", and byte -1 gives
                        // "1ff" and then "ff".
                        String appendString = Integer.toHexString(0xFF & element | 0x100).substring(1,3);
                        hexString.append(appendString);
                    }
                    signString = hexString.toString();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return signString;
    }

    public OpenIdServiceConnection connection = new OpenIdServiceConnection();

    public final class OpenIdServiceConnection implements ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            OpenIdBinder remoteService;
            if (service == null) {
                remoteService = null;
            } else {
                // A binder from the same process returns its local object; otherwise calls go
                // through a new Proxy.
                IInterface local = service.queryLocalInterface("com.heytap.openid.IOpenID");
                remoteService = local instanceof OpenIdBinder
                        ? (OpenIdBinder) local
                        : new OpenIdBinder.Stub.Proxy(service);
            }
            openIdService = remoteService;
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            openIdService = null;
        }
    }

}
