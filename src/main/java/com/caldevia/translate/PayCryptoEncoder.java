/*
 * Groups payment helpers with a Glide ByteBuffer encoder. The helpers cover DESede CBC encryption
 * and decryption, network type lookup, and building the resultStatus/memo/result string that
 * ActivityNotCreatedHandler passes to its callback. The crypto helpers swallow every exception and
 * return null, so callers must check for null. As an encoder it writes buffers to files, and as a
 * transcoder it returns resources unchanged.
 */
package com.caldevia.translate;

import android.content.Context;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PayCryptoEncoder implements Encoder, ResourceTransformer {
    /**
     * Created lazily by getInstance and separate from SINGLETON, which is built eagerly at class
     * load; the two are different objects.
     */
    public static PayCryptoEncoder instance;
    public static final PayCryptoEncoder SINGLETON = new PayCryptoEncoder();
    public static boolean initialized = false;
    public static String lastResultMessage = null;

    public static PayCryptoEncoder getInstance() {
        if (instance == null) {
            instance = new PayCryptoEncoder();
        }
        return instance;
    }

    public static byte[] encryptDesede(String key, String iv, byte[] data) {
        byte[] encoded = null;
        try {
            // Key bytes use the platform default charset; a key length DESede rejects makes init
            // throw, which ends in a null return.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(ScreenMetrics.ivBytes(instance, iv));
            // Mode 1 is Cipher.ENCRYPT_MODE; PKCS5 padding pads the data to DESede's 8-byte block
            // size.
            instance.init(1, keySpec, ivSpec);
            encoded = instance.doFinal(data);
        } catch (Exception ignored) {
        }
        return encoded;
    }

    public static byte[] decryptDesede(String key, String iv, byte[] data) {
        byte[] decoded = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(ScreenMetrics.ivBytes(instance, iv));
            // Mode 2 is Cipher.DECRYPT_MODE; a wrong key, IV or padding throws inside the try and
            // yields null.
            instance.init(2, keySpec, ivSpec);
            decoded = instance.doFinal(data);
        } catch (Exception ignored) {
        }
        return decoded;
    }

    public static com.alipay.sdk.m.u.g getNetworkType(Context context) {
        try {
            NetworkInfo networkInfo = NetworkInfoCache.getNetworkInfo(context);
            // Type 0 is ConnectivityManager.TYPE_MOBILE and maps its subtype through g.a; type 1
            // is TYPE_WIFI and gives g.c; no network or any other type gives g.r.
            return (networkInfo == null || networkInfo.getType() != 0) ? (networkInfo == null || networkInfo.getType() != 1) ? com.alipay.sdk.m.u.g.r : com.alipay.sdk.m.u.g.c : com.alipay.sdk.m.u.g.a(networkInfo.getSubtype());
        } catch (Exception e) {
            return com.alipay.sdk.m.u.g.r;
        }
    }

    public static String getCanceledResultMessage() {
        // Wraps the value of c.e.b() into a result object, then formats its status and message
        // with an empty result part.
        com.alipay.sdk.m.j.c result = com.alipay.sdk.m.j.c.b(com.alipay.sdk.m.j.c.e.b());
        return formatResultString(result.b(), result.a(), "");
    }

    public static String formatResultString(int status, String msg, String result) {
        // For status 1, message m and result r this yields resultStatus={1};memo={m};result={r}.
        return TextConcat.join(new StringBuilder().append("resultStatus={").append(status).append("};memo={").append(msg).append("};result={"), result, "}");
    }

    @Override
    public boolean encode(@NonNull Object obj, @NonNull File file, @NonNull LoadOptions options) {
        ByteBuffer data = (ByteBuffer) obj;
        try {
            ByteBufferUtil.toFile(data, file);
            return true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag; false is returned either way.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
                return false;
            }
            return false;
        }
    }

    @Override
    @Nullable
    public Resource transcode(@NonNull Resource resource, @NonNull LoadOptions options) {
        return resource;
    }
}
