/*
 * Binds notice items into rows of a load-more list, styling each row by its read state and keeping
 * its expanded state on the item itself. When a row's text is expanded while unread, or the first
 * row is bound unread with firstExpand set, the item is marked read locally at once and getRead
 * reports it in the background. The expand listener writes the new state back to the item and
 * calls notifyItemChanged, so convert runs again and restyles the row from the updated item.
 */
package com.caldevia.translate.xuanzmodule.news

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldevia.translate.BackgroundExecutor
import com.caldevia.translate.R
import com.caldevia.translate.app.XuanzApp
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzNewsItemBean

class XuanzNewsAdapter(context: Context, firstExpand: Boolean) : BaseQuickAdapter<XuanzNewsItemBean, BaseViewHolder>(R.layout.item_news, null), LoadMoreModule {
    private var firstExpand: Boolean = false

    init {
        this.firstExpand = firstExpand
    }

    override fun convert(holder: BaseViewHolder, item: XuanzNewsItemBean) {
        // Only row 0 is auto-expanded; because readStatus becomes 2 here, later rebinds of that
        // row skip this block, so the request is sent once per item.
        if (firstExpand && holder.absoluteAdapterPosition == 0 && !item.hasRead()) {
            item.readStatus = 2
            item.expand = true
            getRead(item.id.toString())
        }
        holder.getView<TextView>(R.id.titleTV).text = item.title
        holder.getView<TextView>(R.id.timeTV).text = item.formatDataString()
        if (!item.hasRead()) {
            holder.getView<TextView>(R.id.titleTV).setTextColor(XuanzApp.context.getColor(R.color.black_color))
            holder.getView<AppCompatImageView>(R.id.redIV).visibility = View.VISIBLE
            holder.getView<AppCompatImageView>(R.id.horIV).setImageResource(R.drawable.ic_news_dark)
        } else {
            holder.getView<TextView>(R.id.titleTV).setTextColor(XuanzApp.context.getColor(R.color.common_font_color))
            holder.getView<AppCompatImageView>(R.id.redIV).visibility = View.GONE
            holder.getView<AppCompatImageView>(R.id.horIV).setImageResource(R.drawable.ic_news_light)
        }
        holder.getView<XuanzExpandableTextView>(R.id.contentTV).setDefaultExpanded(item.expand)
        holder.getView<XuanzExpandableTextView>(R.id.contentTV).setTextColor(item.hasRead())
        holder.getView<XuanzExpandableTextView>(R.id.contentTV).setOnExpandListener(object : XuanzExpandableTextView.OnExpandListener {
            override fun onExpandChanged(expanded: Boolean) {
                item.expand = expanded
                if (expanded && !item.hasRead()) {
                    item.readStatus = 2
                    getRead(item.id.toString())
                }
                // Rebinding makes convert apply the read colours and icons chosen by hasRead, and
                // restore the saved expand state.
                notifyItemChanged(holder.absoluteAdapterPosition)
            }
        })
        holder.getView<XuanzExpandableTextView>(R.id.contentTV).setText(item.content)
    }

    fun getRead(noticeId: String) {
        // mark the notice as read in the background, ignoring failures
        BackgroundExecutor.execute {
            try {
                XuanzSubsApi.getNoticeRead(noticeId)
            } catch (e: Exception) {
            }
        }
    }
}
