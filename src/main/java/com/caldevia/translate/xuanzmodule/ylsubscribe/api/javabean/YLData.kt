/*
 * Pairs a nullable list of notice items with a nullable lastMinTime string.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class YLData(
    var noticeList:ArrayList<XuanzNewsItemBean>?,
    var lastMinTime:String?) {
}
