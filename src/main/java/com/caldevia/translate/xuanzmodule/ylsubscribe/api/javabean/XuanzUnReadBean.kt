/*
 * Response carrying an Int data value; isSucceed returns true only for code 200 and false for
 * null.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean

import androidx.annotation.Keep

@Keep
data class XuanzUnReadBean (
    var code:Int?,
    var msg:String?,
    var data:Int?,
    ){
    fun isSucceed(): Boolean {
        return code != null && 200 == code
    }
}
