/*
 * Holds one notice as received from the API, with readStatus and expand also changed in place by
 * the list adapter.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean

import androidx.annotation.Keep
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
data class XuanzNewsItemBean (
    var id:Int?,
    var title:String?,
    var content:String?,
    var readStatus:Int?,
    var createTime:String?,
    var expand:Boolean?

    ){
    fun formatDataString(): String{
        val dataStr = createTime;
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdf2: DateFormat = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
        // createTime in yyyy-MM-dd HH:mm:ss form is reformatted to month, day and HH:mm; a null or
        // unparseable value throws inside the try and yields an empty string.
        val formatData = try {
            val data = sdf.parse(dataStr!!)
            sdf2.format(data)
        }catch (e:Exception){
            e.printStackTrace()
            ""
        }
        return formatData;
    }

    fun hasRead(): Boolean {
        return readStatus != null && readStatus == 2
    }
}
