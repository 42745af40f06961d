/*
 * Shows speech translation records in a RecyclerView as left or right entries, with a date header
 * on the first row and wherever isAfterHalfHour holds against the previous row. The speak button
 * hands the target text and voice to a translator from TranslatorFactory, and a MediaCallback
 * switches the row between spinner, animation and idle icon. The edit button opens a bottom input
 * dialog whose result deletes the record, keeps it unchanged or re-translates it, updating the
 * activity's list, its dbHelper and the adapter.
 */
package com.caldevia.translate.xuanzui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.caldevia.translate.ReadAloudPlayer
import com.caldevia.translate.BackgroundExecutor
import com.caldevia.translate.MediaCallback
import com.caldevia.translate.TranslatorFactory
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity
import com.caldevia.translate.xuanzui.XuanzBottomInputDialogFragment
import com.caldevia.translate.xuanztranslation.text.storage.TranslationUtil
import com.caldevia.translate.xuanzutils.addTouchChildTransparencyListener
import com.caldevia.translate.xuanzutils.network.formatString
import com.caldevia.translate.xuanzutils.network.isAfterHalfHour
import com.caldevia.translate.xuanzutils.showNetworkErrorToast

class SpeechTranslationAdapter(
    var data: List<XuanzSpeechTranslationBean>,
    val activity: XuanzSpeechTranslationActivity
) :
    RecyclerView.Adapter<SpeechTranslationViewHolder>() {
    lateinit var currentSrcLanguage: XuanzLanguageBean
    lateinit var currentTargetLanguage: XuanzLanguageBean
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SpeechTranslationViewHolder, position: Int) {
        val model: XuanzSpeechTranslationBean = data[position]
        // Position 0 short-circuits, so data[position - 1] is never read for the first row.
        if (position == 0 || isAfterHalfHour(model.time, data[position - 1].time)) {
            holder.dateTextView.visibility = View.VISIBLE
            holder.dateTextView.text = formatString(model.time)
        } else {
            holder.dateTextView.visibility = View.GONE
            // The text is cleared as well because recycled holders may still carry a previous
            // row's date.
            holder.dateTextView.text = ""
        }
        holder.srcTextView.text = model.srcText
        holder.srcTextView.fixTextSelection()
        holder.srcTextViewCopy.text = model.srcText
        holder.srcTextViewCopy.fixTextSelection()
        holder.targetTextViewCopy.text = model.targetText
        holder.targetTextViewCopy.fixTextSelection()
        holder.targetTextView.text = model.targetText
        holder.targetTextView.fixTextSelection()
        holder.flEdit.addTouchChildTransparencyListener()
        // The position captured at bind time is later used for notifyItemRemoved and
        // notifyItemChanged.
        holder.flEdit.setOnClickListener { onEditClick(model, this, position, it) }
        holder.flSpeech.addTouchChildTransparencyListener()
        // Tapping the running animation stops playback and restores the idle icon.
        holder.lottieView.setOnClickListener { onLottieClick(holder, it) }
        holder.flSpeech.setOnClickListener {
            // Rows with empty target text ignore the tap.
            if (model.targetText.isEmpty()) return@setOnClickListener
            // Stops any current read-aloud before a new request, so only one row plays.
            ReadAloudPlayer.Holder.INSTANCE.stop()
            val translatorSource = TranslatorFactory.createTranslator(activity)
            // Callback order drives the row's visibility states: onStart shows the spinner,
            // onPrepared swaps it for the animation, and onComplete or onError brings back the
            // speech icon, with onError also toasting the message.
            translatorSource.requestTranslation(
                object : MediaCallback {
                    override fun onStart() {
                        holder.progressView.visibility = View.VISIBLE
                        holder.ivSpeech.visibility = View.GONE
                        holder.lottieView.visibility = View.GONE
                    }

                    override fun onPrepared() {
                        holder.progressView.visibility = View.GONE
                        holder.ivSpeech.visibility = View.GONE
                        holder.lottieView.visibility = View.VISIBLE
                    }

                    override fun onComplete() {
                        holder.progressView.visibility = View.GONE
                        holder.ivSpeech.visibility = View.VISIBLE
                        holder.lottieView.visibility = View.GONE
                    }

                    override fun onError(error: String) {
                        holder.progressView.visibility = View.GONE
                        holder.ivSpeech.visibility = View.VISIBLE
                        holder.lottieView.visibility = View.GONE
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                    }
                },
                XuanzLanguageBean(
                    "",
                    model.targetLanguage,
                    model.targetVoice,
                    false
                ),
                model.targetText
            )
        }
    }

    /**
     * View type 0 is a left-side entry and 1 a right-side entry. onCreateViewHolder passes this
     * type on to createViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (data[position].left) 0 else 1

    /**
     * viewType comes from getItemViewType, with 0 for left and 1 for right.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeechTranslationViewHolder =
        SpeechTranslationViewHolder.createViewHolder(parent, viewType)

    companion object {
        /**
         * 编辑一条记录：清空则删除，文字有变则重新翻译并更新数据库。
         */
        @JvmStatic
        fun onEditClick(model: XuanzSpeechTranslationBean, adapter: SpeechTranslationAdapter, position: Int, view: View) {
            // The input dialog is prefilled with the current source text, and onOk receives the
            // edited text and the dialog.
            val dialogFragment =
                XuanzBottomInputDialogFragment.create(content = model.srcText, onOk = { text, dialog ->
                    adapter.activity.progressDialog.showLoading()
                    if (text == model.srcText) {
                        // Unchanged text closes both dialogs without touching the database or
                        // list.
                        dialog.dismiss()
                        adapter.activity.progressDialog.dismiss()
                        return@create
                    }
                    if (text.isEmpty()) {
                        // Deletion is keyed by the record's time and runs in the background, while
                        // the list removal and notifyItemRemoved happen immediately on the calling
                        // thread.
                        BackgroundExecutor.runInBackground {
                            adapter.activity.dbHelper.deleteSpeechTranslation(model.time)
                        }
                        adapter.activity.data.remove(model)
                        adapter.notifyItemRemoved(position)
                        adapter.activity.progressDialog.hideLoading()
                        dialog.dismissAllowingStateLoss()
                    } else {
                        // The network translation runs off the main thread; if the result holds no
                        // translations, first() throws and the catch below handles it like any
                        // other failure.
                        BackgroundExecutor.runInBackground {
                            try {
                                val targetText = TranslationUtil.languageTranslate(
                                    model.srcLanguage
                                    , text
                                    , model.targetLanguage
                                    , null
                                ).translations.first().text
                                // The model is mutated on the background thread before the
                                // main-thread refresh rebinds it.
                                model.srcText = text
                                model.targetText = targetText
                                // The database update is posted as its own background task instead
                                // of running inline before the UI refresh.
                                BackgroundExecutor.runInBackground {
                                    adapter.activity.dbHelper.updateSpeechTranslation(model)
                                }
                                // Adapter and dialog calls must happen on the main thread, so they
                                // are posted there.
                                BackgroundExecutor.runOnMain {
                                    adapter.notifyItemChanged(position)
                                    dialog.dismiss()
                                    adapter.activity.progressDialog.dismiss()
                                }
                                // Rebinds the same row a second time 500 ms after the first
                                // refresh.
                                BackgroundExecutor.runOnMainDelayed(500) {
                                    adapter.notifyItemChanged(position)
                                }
                            } catch (e: Exception) {
                                // Any exception, including an empty translations list, shows the
                                // network error toast and hides the loading dialog.
                                BackgroundExecutor.runOnMain {
                                    showNetworkErrorToast(adapter.activity)
                                    adapter.activity.progressDialog.hideLoading()
                                }
                            }
                        }
                    }
                    dialog.dismiss()
                })
            // create may return null, in which case nothing is shown; the fragment tag is empty.
            dialogFragment?.show(adapter.activity.supportFragmentManager, "")
        }

        // Stops playback and resets the row to the same idle state that onComplete sets.
        @JvmStatic
        fun onLottieClick(holder: SpeechTranslationViewHolder, view: View) {
            ReadAloudPlayer.Holder.INSTANCE.stop()
            holder.progressView.visibility = View.GONE
            holder.ivSpeech.visibility = View.VISIBLE
            holder.lottieView.visibility = View.GONE
        }
    }
}
