/*
 * Shows saved speech translations in a RecyclerView and manages a multi-select mode over them.
 * Each bean's checked flag drives the hook image and bubble background, while checkedList keeps
 * the selected positions. checkItem, checkAll and exitCheckMode update both together, ask
 * RecyclerView to rebind, and report through listener. Outside select mode a tap opens
 * XuanzNewMainActivity with the bean; a long press, or a tap in select mode, toggles selection.
 */
package com.caldevia.translate.xuanzui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldevia.translate.R
import com.caldevia.translate.app.XuanzApp
import com.caldevia.translate.CheckModeListener
import com.caldevia.translate.TranslatorFactory
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean

import java.util.LinkedHashSet

class TranslationHistoryAdapter(var data: List<XuanzSpeechTranslationBean>) :
    RecyclerView.Adapter<TranslationHistoryViewHolder>() {
    var mCheckMode = false
    /**
     * Holds adapter positions, not beans, in the order they were checked; the set ignores a
     * position added twice, as when checkAll runs over rows already selected.
     */
    val checkedList: MutableSet<Int> = LinkedHashSet()
    var listener: CheckModeListener? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TranslationHistoryViewHolder, position: Int) {
        val itemViews = holder.binding
        val bean = data[position]
        if (mCheckMode) {
            itemViews.flCheck.setVisibility(View.VISIBLE)
        } else {
            itemViews.flCheck.setVisibility(View.GONE)
        }
        if (bean.checked) {
            itemViews.ivHook.setImageResource(R.drawable.xuanz_hook_selected)
            itemViews.clBubble.setBackgroundResource(R.drawable.xuanz_bubble_bg_selected)
        } else {
            itemViews.ivHook.setImageResource(R.drawable.xuanz_hook_unselected)
            itemViews.clBubble.setBackgroundResource(R.drawable.xuanz_bubble_bg_unselected)
        }
        // Builds text such as "<source name> - <target name>" by looking up each language code
        // through a translator obtained from TranslatorFactory.
        itemViews.tvLanguage.setText(
            TranslatorFactory.createTranslator(XuanzApp.context)
                .findLanguage(bean.srcLanguage).name + " - "
                    + TranslatorFactory.createTranslator(XuanzApp.context)
                .findLanguage(bean.targetLanguage).name
        )
        itemViews.tvSrc.setText(bean.srcText)
        itemViews.tvTarget.setText(bean.targetText)
        // 如果是选择模式
        if (mCheckMode) {
            // The listener captures the position given at bind time, so it acts on that index
            // until the row is bound again.
            holder.itemView.setOnClickListener { checkItem(position) }
        } else {
            holder.itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelable("bean", bean)
                val intent = Intent(holder.itemView.context, XuanzNewMainActivity::class.java)
                intent.putExtras(bundle)
                holder.itemView.context.startActivity(intent)
            }
        }
        // Returning true consumes the long press, so a plain click is not also delivered.
        holder.itemView.setOnLongClickListener {
            checkItem(position)
            true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TranslationHistoryViewHolder {
        return TranslationHistoryViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private fun checkItem(position: Int) {
        val item = data[position]
        item.checked = !item.checked
        if (item.checked) {
            checkedList.add(position)
        } else {
            checkedList.remove(position)
        }
        // Example with five rows, none selected and select mode off: long-pressing row 2 sets its
        // flag and puts 2 in checkedList. It then turns select mode on and rebinds all five rows
        // so their check frames show. Finally it reports setInCheckMode(true) followed by
        // setCheckCount(1, 5).
        if (mCheckMode) {
            notifyItemChanged(position)
        } else {
            mCheckMode = true
            item.checked = true
            notifyItemRangeChanged(0, data.size)
            listener?.setInCheckMode(true)
        }
        listener?.setCheckCount(checkedList.size, data.size)
    }

    fun checkAll(showHook: Boolean) {
        for (item in data) {
            item.checked = showHook
        }
        // Clearing all leaves mCheckMode unchanged, so rows stay in select mode with every hook
        // unselected.
        if (showHook) {
            mCheckMode = true
            listener?.setInCheckMode(true)
            for (i in data.indices) {
                checkedList.add(i)
            }
        } else {
            checkedList.clear()
        }
        notifyDataSetChanged()
        listener?.setCheckCount(checkedList.size, data.size)
    }

    fun exitCheckMode() {
        mCheckMode = false
        for (item in data) {
            item.checked = false
        }
        checkedList.clear()
        // A range change over all rows rebinds them so each hides its check frame and shows the
        // unselected look.
        notifyItemRangeChanged(0, data.size)
        listener?.setInCheckMode(false)
    }

    companion object {
        /**
         * 勾选模式下点中一行：切换该行的勾选。
         */
        @JvmStatic
        fun handleItemClickCheck(adapter: TranslationHistoryAdapter, position: Int, view: View) {
            adapter.checkItem(position)
        }
    }
}
