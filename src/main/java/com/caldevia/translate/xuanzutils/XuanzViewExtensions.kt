/*
 * Helpers that change view alpha. The touch variants install a ViewTouchListener holding the
 * target views and an alpha. handleTouchTransparency sets that alpha on press and restores 1 on
 * release or cancel. bindViewTransparencyOnEmptyText dims the targets to 0.3 while the text is
 * empty.
 */
package com.caldevia.translate.xuanzutils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldevia.translate.ViewTouchListener

/**
 * 按下时子视图变半透明，抬起恢复（点击仍照常处理）。
 */
fun View.addTouchChildTransparencyListener() {
    val targets = ArrayList<View>()
    // A group with children dims its children, while a leaf or an empty group dims itself. The
    // list is built once, so children added later are not included.
    if (this is ViewGroup && childCount > 0) {
        for (i in 0 until childCount) targets.add(getChildAt(i))
    } else {
        targets.add(this)
    }
    // Replaces any touch listener already set on this view.
    setOnTouchListener(ViewTouchListener(targets, 0.6f))
}

@JvmOverloads
fun addTouchChildTransparencyListenerV(view: View, targets: List<View?>, alpha: Float = 0.6f) {
    view.setOnTouchListener(ViewTouchListener(ArrayList(targets), alpha))
}

fun handleTouchTransparency(targets: List<*>, alpha: Float, view: View, event: MotionEvent): Boolean {
    val value = when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> alpha
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> 1f
        else -> return false
    }
    // Nulls and entries that are not views are skipped by the safe cast.
    for (target in targets) (target as? View)?.alpha = value
    // Returns false in every case, leaving the event unconsumed.
    return false
}

/**
 * 文本为空时目标视图变淡，有内容时恢复。
 */
fun bindViewTransparencyOnEmptyText(textView: TextView, targets: List<View?>) {
    val apply = { empty: Boolean ->
        for (target in targets) {
            target?.alpha = if (empty) 0.3f else 1f
        }
    }
    // Applied once at once so the starting alpha matches the current text.
    apply(textView.text.isNullOrEmpty())
    textView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = apply(s.isNullOrEmpty())
    })
}

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)
