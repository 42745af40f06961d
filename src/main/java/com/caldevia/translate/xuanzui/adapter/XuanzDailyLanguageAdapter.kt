/*
 * Lists daily phrases in a RecyclerView. Each row shows a bean's text and its first translation,
 * with every literal match of searchingText colored. Tapping the header flips the bean's expand
 * flag and rebinds that row, which shows or hides the panel with share, copy and speak buttons.
 * searchingText and data are read only during binding, so a change appears only after a rebind;
 * setAdapterData does a full refresh. Speaking builds a translator on each tap and switches the
 * row's progress bar, speaker icon and animation from its callbacks.
 */
package com.caldevia.translate.xuanzui.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.caldevia.translate.ClipboardUtil
import com.caldevia.translate.MediaCallback
import com.caldevia.translate.R
import com.caldevia.translate.TranslatorFactory
import com.caldevia.translate.databinding.XuanzItemDailyLanguageBinding
import com.caldevia.translate.xuanztranslation.language.XuanzDailyLanguageBean

class XuanzDailyLanguageAdapter(
    var data : List<XuanzDailyLanguageBean>,
    private val context : Context
) : RecyclerView.Adapter<XuanzDailyLanguageAdapter.DailyLanguageHolder>() {

    class DailyLanguageHolder(
        val binding : XuanzItemDailyLanguageBinding
    ) : RecyclerView.ViewHolder(binding.root)

    val layoutInflater = LayoutInflater.from(context)
    /**
     * Empty means plain text; setting it alone does not redraw rows already on screen.
     */
    var searchingText = ""

    private fun setHighLight(view: TextView, text: String){
        if(searchingText.isEmpty()){
            view.text = text
            return
        }

        val highLight = SpannableString(text)
        // fromLiteral makes the search text match as plain characters, so '.' or '(' match only
        // themselves; matching is case-sensitive and non-overlapping.
        val regex = Regex.fromLiteral(searchingText)
        // range.last is inclusive while setSpan's end is exclusive, hence the +1: searching "ab"
        // in "abab" colors [0,2) and [2,4).
        regex.findAll(text).forEach { matchResult ->
            highLight.setSpan(
                ForegroundColorSpan(
                    // 高亮颜色
                    view.context.resources.getColor(
                        R.color.c_ffaf00
                    )
                ), matchResult.range.first, matchResult.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.text = highLight
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAdapterData(newData : List<XuanzDailyLanguageBean>){
        // Uses List equality, element by element, so a list equal to the current one skips the
        // full refresh.
        if(this.data != newData){
            this.data = newData
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: DailyLanguageHolder, position: Int) {
        // translations must hold at least one entry, because first() throws on an empty list.
        data[position].let { info->
            holder.binding.apply {
                setHighLight(tvTitle, info.text)
                setHighLight(tvMore, info.translations.first())
                // The click keeps the position seen at bind time, and onItemClick rebinds that
                // position.
                llHeader.setOnClickListener { onItemClick(info, this@XuanzDailyLanguageAdapter, position, it) }
                // A recycled row keeps its old visibility and arrow, so both branches set them.
                if (info.expand) {
                    flExpand.visibility = View.VISIBLE
                    ivArrow.setImageResource(
                        R.drawable.xuanz_recycle_arrow_up
                    )
                } else {
                    flExpand.visibility = View.GONE
                    ivArrow.setImageResource(
                        R.drawable.xuanz_recycle_arrow_down
                    )
                }
                flShare.setOnClickListener {
                    ClipboardUtil.shareText(context, info.translations.first())
                }
                flCopy.setOnClickListener {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Only the first translation is copied, under a fixed clip label.
                    val clip = ClipData.newPlainText("translate_result_label", info.translations.first())
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, context.getText(R.string.xuanz_copied_to_clipboard), Toast.LENGTH_SHORT).show()
                }
                flSpeak.setOnClickListener { playTranslation(info, this@XuanzDailyLanguageAdapter, this, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyLanguageHolder {
        val view = layoutInflater.inflate(R.layout.xuanz_item_daily_language,parent,false)
        val binding = XuanzItemDailyLanguageBinding.bind(view)
        return DailyLanguageHolder(binding)
    }

    companion object {
        /**
         * 点标题行：展开或收起这一行。
         */
        @JvmStatic
        fun onItemClick(info: XuanzDailyLanguageBean, adapter: XuanzDailyLanguageAdapter, position: Int, view: View) {
            // The flag lives on the bean, so the expanded state survives scrolling and recycling;
            // notifyItemChanged runs onBindViewHolder again for this row.
            info.expand = !info.expand
            adapter.notifyItemChanged(position)
        }

        /**
         * 朗读这一行的译文。
         */
        @JvmStatic
        fun playTranslation(info: XuanzDailyLanguageBean, adapter: XuanzDailyLanguageAdapter, binding: XuanzItemDailyLanguageBinding, view: View) {
            // An empty translation returns before any translator is built, so no callback fires
            // and the row's icons stay as they are.
            if(info.translations.first().isEmpty()) {
                return
            }

            val translator = TranslatorFactory.createTranslator(adapter.context)
            // onStart shows only the progress bar, onPrepared only the animation, and onError or
            // onComplete only the speaker icon; the request speaks the first translation with the
            // translator's sourceLanguage.
            translator.requestTranslation(object : MediaCallback {
                override fun onPrepared() {
                    binding.progressBar.visibility = View.GONE
                    binding.ivSpeak.visibility = View.GONE
                    binding.lottieSpeak.visibility = View.VISIBLE
                }
                override fun onStart() {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.ivSpeak.visibility = View.GONE
                    binding.lottieSpeak.visibility = View.GONE
                }
                override fun onError(message: String?) {
                    binding.progressBar.visibility = View.GONE
                    binding.ivSpeak.visibility = View.VISIBLE
                    binding.lottieSpeak.visibility = View.GONE
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.xuanz_translation_failed), Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() {
                    binding.progressBar.visibility = View.GONE
                    binding.ivSpeak.visibility = View.VISIBLE
                    binding.lottieSpeak.visibility = View.GONE
                }
            }, translator.sourceLanguage, info.translations.first())
        }
    }
}
