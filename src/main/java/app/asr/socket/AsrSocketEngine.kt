/*
 * Builds a signed, encrypted websocket URL for streaming speech translation and pushes raw audio
 * frames onto the current session. buildUrl must run before mUrl is read. The session is assigned
 * from outside and may be null. Incoming traffic goes to an AsrSocketListener that holds a
 * reference back to this engine.
 */
package app.asr.socket

import app.asr.core.websocket.AsrSession
import app.asr.core.websocket.SocketListenerBase
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import app.asr.socket.util.AsrLog
import app.asr.socket.util.HashUtils
import com.caldevia.translate.AdConfigKeys
import com.youdao.ydasr.AsrParams
import java.net.URLEncoder
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import okio.ByteString

class AsrSocketEngine constructor(
    val context: Context,
    asrEngineListener: AsrEngineListener,
    val params: AsrParams
) : AsrEngineBase(asrEngineListener, params) {
    /**
     * Reading this before buildUrl has run throws UninitializedPropertyAccessException.
     */
    lateinit var mUrl: String
    var session: AsrSession? = null

    val socketListener: SocketListenerBase = AsrSocketListener(this)

    fun buildUrl() {
        // The time is in seconds, so 12345678 ms becomes 12345. The same salt and seconds value go
        // into both the sign and the query, so both must come from this one computation.
        val timeStamp = System.currentTimeMillis() / 1000
        val salt = UUID.randomUUID().toString()

        val signBuilder = StringBuilder()
        signBuilder.append(params.appKey)
            .append(salt)
            .append(timeStamp)
            .append(context.packageName)

        val signs = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
        // Only the first signing certificate is digested, and a package with no certificate adds
        // an empty string to the sign.
        val signString = if (signs.isNotEmpty()) {
            HashUtils.digestToHex(signs[0].toByteArray())
        } else {
            ""
        }

        signBuilder.append(signString)

        val sign = signBuilder.toString()
        AsrLog.log.log("sign: $sign")
        // The joined appKey, salt, time, package name and certificate digest are hashed with
        // SHA-256 and sent as the sign parameter.
        val signSha256 = HashUtils.sha256Hex(sign)

        val commonParams = StringBuilder()
            .append("rate=").append(params.recordRate)
            .append("&channel=").append(params.channel)
            .append("&appKey=").append(params.appKey)
            .append("&from=").append(params.from)
            .append("").append(params.to)
            .append("&version=").append("v1")
            .append("&sdkVersion=").append("v1")
            .append("&sign=").append(signSha256)
            .append("&signType=").append("v4")
            .append("&salt=").append(salt)
            .append("&curtime=").append(timeStamp)
            .append("&format=").append(params.format)
            .append("&transPattern=").append(params.transPattern)
            .append("&osType=Android")

        AsrLog.log.log("$commonParams")

        // The query string is encrypted with DES in CBC mode with PKCS5 padding. It is then
        // Base64-encoded without line breaks and URL-encoded so it can travel as one query
        // parameter.
        val secretKey = SecretKeyFactory.getInstance("DES")
            .generateSecret(DESKeySpec("".toByteArray()))
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec("".toByteArray()))
        val paramBytes = cipher.doFinal(commonParams.toString().toByteArray())
        val paramString = Base64.encodeToString(paramBytes, Base64.NO_WRAP)
        val encodeParam = URLEncoder.encode(paramString, "UTF-8")

        mUrl = AdConfigKeys.concat("wss://openapi.youdao.com/stream_speech_trans?s=$encodeParam", "")
        AsrLog.log.log(  "url: $mUrl")
    }

    override fun sendAudio(data:ByteArray){
        // Audio goes out only while the session state equals 1. With no session, or with any other
        // state, the chunk is dropped without an error.
        session?.takeIf { it.state == 1 }?.let {
            val byte = ByteString.of(*data)
            it.send(byte)
        }
    }
}
