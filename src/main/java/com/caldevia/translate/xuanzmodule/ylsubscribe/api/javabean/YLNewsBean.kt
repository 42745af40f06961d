/*
 * A response envelope whose isSucceed is true only when code equals 200.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean

data class YLNewsBean(
    var code : Int?,
    var msg : String?,
    var data : YLData?
){

    val isSucceed: Boolean
        get() = 200 == code
}
