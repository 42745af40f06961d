/*
 * Thin wrappers that show a short Toast from a string or a resource; the network-error variant
 * uses the resource form.
 */
package com.caldevia.translate.xuanzutils

import android.content.Context
import android.widget.Toast
import com.caldevia.translate.R

/**
 * 短时提示
 */
fun showToastShort(context: Context, text: String?) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

fun Context.showToastShort(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

/**
 * 无网络提示
 */
fun showNetworkErrorToast(context: Context) {
    context.showToastShort(R.string.xuanz_tv_no_active_network)
}
