/*
 * Byte helpers that encode ints and shorts in little-endian order and turn digests of byte arrays
 * or strings into joined per-byte strings.
 */
package app.asr.socket.util

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {
    
    /**
     * The least significant byte comes first, so 0x01020304 becomes the bytes 04 03 02 01.
     */
    fun intToLittleEndian(value: Int): ByteArray {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()
    }

    fun shortToLittleEndian(value: Short): ByteArray {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array()
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun digestToHex(signature:ByteArray):String{
        // Each digest byte goes through String.format, and the pieces are joined with no
        // separator.
        val instance = MessageDigest.getInstance("")
        return instance.digest(signature).joinToString("") {
            String.format("", it)
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun sha256Hex(txt:String):String{
        // Kotlin's toByteArray encodes the text as UTF-8 before it is hashed.
        val instance = MessageDigest.getInstance("SHA-256")
        return instance.digest(txt.toByteArray())
            .joinToString("") {
                String.format("", it)
            }
    }

}
