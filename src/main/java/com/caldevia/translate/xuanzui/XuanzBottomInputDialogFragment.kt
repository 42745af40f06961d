/*
 * A bottom-anchored dialog with one text field that hands the edited text to a callback. create
 * stores the starting text in the arguments Bundle under CONTENT_KEY and sets onOk. onCreateView
 * inflates the layout, binds it and fills the field. onStart pins the window to the bottom at full
 * width and wires the close and confirm views. After a 200 ms delay it moves the cursor to the
 * end, focuses the field and shows the soft keyboard. The companion's static helpers repeat the
 * click routing and keyboard steps for a given fragment; they read binding, so they only work
 * after onCreateView.
 */
package com.caldevia.translate.xuanzui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

import com.caldevia.translate.BackgroundExecutor
import com.caldevia.translate.R
import com.caldevia.translate.app.XuanzApp
import com.caldevia.translate.databinding.XuanzPopupwindowEditSpeechContentBinding
import kotlin.jvm.internal.Ref.ObjectRef

/***
 * 底部输入框dialog
 */
class XuanzBottomInputDialogFragment : AppCompatDialogFragment() {

    /**
     * The default does nothing, and create replaces it. It is a plain field, not part of the
     * arguments Bundle.
     */
    var onOk: (content: String, dialog: DialogFragment) -> Unit = { _,_ ->}

    /**
     * Set in onCreateView. Reading it earlier, including from the companion helpers, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: XuanzPopupwindowEditSpeechContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, so the frameless, transparent style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.TransparentThemeV7)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        // Inflated without a parent, so the window's size is set separately in onStart.
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.xuanz_popupwindow_edit_speech_content, null, false)
        binding = XuanzPopupwindowEditSpeechContentBinding.bind(contentView)
        // A missing argument shows an empty field. It is filled only here, so a later onStart
        // keeps what was typed.
        binding.editText.setText(arguments?.getString(CONTENT_KEY) ?: "")
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //在onStart方法中，设置window属性
        val dialog: Dialog? = dialog
        // dialog is null when the fragment is not shown as a dialog, and then the window setup is
        // skipped.
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            window?.run {
                setGravity(Gravity.BOTTOM) // 设置window展示的位置
                // Full screen width, with height following the content, so the panel spans the
                // bottom edge.
                val width = WindowManager.LayoutParams.MATCH_PARENT
                val height = WindowManager.LayoutParams.WRAP_CONTENT
                setLayout(width, height) //设置宽高
                setWindowAnimations(R.style.bottomGravityAnim) //设置显示隐藏动画
            }

            dialog.setCanceledOnTouchOutside(false) //设置点击dialog外部区域不取消

        }
        // Listeners are set again on each onStart. Each call replaces the previous listener, so
        // they do not stack.
        binding.actionView.setOnClickListener { this@XuanzBottomInputDialogFragment.dismiss() }
        binding.titleView.setOnClickListener {
            // The dialog stays open here; the callback receives the fragment and decides whether
            // to dismiss it.
            onOk(binding.editText.text.toString(), this@XuanzBottomInputDialogFragment)
        }
        // After 200 ms, post moves the focus and keyboard calls onto the field's UI thread,
        // whatever thread runs the delayed block.
        BackgroundExecutor.runDelayed(200L) {
            val imm = XuanzApp.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            binding.editText.post {
                // Puts the cursor after the last character; for example, a 5-character pre-fill
                // puts it at index 5.
                binding.editText.setSelection(binding.editText.length())
                binding.editText.requestFocus()
                imm.showSoftInput(binding.editText, 0)
            }
        }
    }




    companion object {

        /**
         * A var, so reassigning it after create would make onCreateView read a different key from
         * the one the text was stored under.
         */
        var CONTENT_KEY = "content_key"

        /**
         * The text goes in the arguments Bundle, which the framework restores with the fragment.
         * onOk is set only on this instance.
         */
        fun create(content: String, onOk: (content: String, dialog: DialogFragment) -> Unit): XuanzBottomInputDialogFragment {
             val fragment = XuanzBottomInputDialogFragment()
            val args = Bundle()
            args.putString(CONTENT_KEY, content)
            fragment.onOk = onOk
            fragment.arguments = args
            return fragment
        }

        /**
         * actionView 关闭弹窗，titleView 把输入交给 onOk。
         */
        @JvmStatic
        fun handleViewClick(fragment: XuanzBottomInputDialogFragment, view: View) {
            // Compares by identity against the bound views; any other view is ignored.
            when (view) {
                fragment.binding.actionView -> fragment.dismiss()
                fragment.binding.titleView -> fragment.onOk(fragment.binding.editText.text.toString(), fragment)
            }
        }

        /**
         * 取得输入法服务，再在输入框所在线程上聚焦并弹出键盘。
         */
        @JvmStatic
        fun runSetupKeyboard(fragment: XuanzBottomInputDialogFragment, content: ObjectRef<*>) {
            val imm = XuanzApp.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // post runs the focus step on the field's UI thread.
            fragment.binding.editText.post { runFocusAndShowKeyboard(fragment, content, imm) }
        }

        /**
         * 光标放到已有文字之后，聚焦并弹出键盘。
         */
        @JvmStatic
        fun runFocusAndShowKeyboard(fragment: XuanzBottomInputDialogFragment, content: ObjectRef<*>, imm: InputMethodManager) {
            // content.element must be a non-null String, or the cast throws. Its length becomes
            // the cursor position, so a length greater than the field's text makes setSelection
            // throw IndexOutOfBoundsException.
            fragment.binding.editText.setSelection((content.element as String).length)
            fragment.binding.editText.requestFocus()
            imm.showSoftInput(fragment.binding.editText, 0)
        }
    }
}
