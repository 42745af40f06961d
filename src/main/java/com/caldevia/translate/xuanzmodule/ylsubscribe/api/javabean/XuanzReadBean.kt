/*
 * Response wrapper whose isSucceed holds only when code is 200, so a null code counts as failure.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean

import androidx.annotation.Keep

@Keep
data class XuanzReadBean(
    var code:Int?,
    var msg:String?,
    ) {


    val isSucceed: Boolean
        get() = code != null && 200 == code
}
