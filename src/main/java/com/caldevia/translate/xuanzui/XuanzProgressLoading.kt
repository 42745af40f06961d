/*
 * Builds a centered, lightly dimmed loading dialog from a layout, with its text line shown or
 * hidden, and keeps the most recently built instance in a companion field. Callers obtain a dialog
 * from create and then toggle it with showLoading and hideLoading, which simply call show and
 * dismiss.
 */
package com.caldevia.translate.xuanzui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.caldevia.translate.R

class XuanzProgressLoading private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mDialog: XuanzProgressLoading? = null
        private var animDrawable: AnimationDrawable? = null

        @JvmOverloads
        fun create(
            context: Context,
            showText: Boolean = true
        ): XuanzProgressLoading {
            // Each call builds a new dialog and overwrites the stored one; an earlier instance is
            // not dismissed here.
            mDialog =
                XuanzProgressLoading(context, R.style.common_dialog)
            mDialog!!.setContentView(R.layout.view_progress_loading)
            // The back key can cancel the dialog, but touches outside it do not.
            mDialog!!.setCancelable(true)
            mDialog!!.setCanceledOnTouchOutside(false)
            val window = mDialog!!.window
            val lp = window!!.attributes
            lp.gravity = Gravity.CENTER
            // Sets a light 0.2 dim behind the dialog.
            lp.dimAmount = 0.2f
            window.attributes = lp
            val loadingText = mDialog!!.findViewById<TextView>(R.id.tvLoading)
            if (!showText) {
                loadingText.visibility = View.GONE
            } else {
                loadingText.visibility = View.VISIBLE
            }
            return mDialog!!
        }

    }

    fun showLoading() {
        show()
    }

    fun hideLoading() {
        dismiss()
    }
}
