/*
 * Copies an InputStream into a new item in the shared Downloads collection: it inserts a
 * MediaStore row named fileName, opens that row for writing, then streams the bytes across,
 * closing both streams when done.
 */
package com.caldevia.translate.xuanzmodule.doc

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.BufferedOutputStream
import java.io.InputStream

class XuanzDownLoadSave {

    companion object {
        @RequiresApi(Build.VERSION_CODES.R)
        // 写入文件到手机下载目录

        fun writeToDownload(context: Context, fileName: String, inputStream: InputStream) {

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)  // 系统保存目录
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName) // 保存的名字
            }

            // A null from insert or openOutputStream makes the !! throw before any bytes are
            // copied.
            val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)!!
            val outputStream = context.contentResolver.openOutputStream(uri)!!

            inputStream.use { input ->
                BufferedOutputStream(outputStream).use { output ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // Only bytesRead bytes are written on each pass, so a 2500-byte input goes out
                    // as chunks of 1024, 1024 and 452.
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                }
            }


        }
    }
}
