/*
 * Builds RecyclerView holders for chat-style translation bubbles, inflating a left or right bubble
 * layout depending on the view type and exposing the bubble's child views through one set of
 * accessors. createViewHolder inflates the layout and looks up each required child in a fixed
 * order. It then either wraps the found views in the matching generated binding or throws with the
 * name of the first absent id. The accessors read from whichever binding was filled, so callers
 * can treat both bubble sides alike without checking the type.
 */
package com.caldevia.translate.xuanzui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.caldevia.translate.R
import com.caldevia.translate.databinding.XuanzItemBubbleLeftBinding
import com.caldevia.translate.databinding.XuanzItemBubbleRightBinding

/**
 * Exactly one of bindingLeft and bindingRight is non-null, set by createViewHolder according to the
 * view type; every accessor below depends on that.
 */
class SpeechTranslationViewHolder(
    val type: Int,
    private val bindingLeft: XuanzItemBubbleLeftBinding?,
    private val bindingRight: XuanzItemBubbleRightBinding?,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * A viewType of 0 yields a left bubble and every other value, such as 1 or -1, yields a
         * right bubble; the given viewType is stored unchanged as the holder's type.
         */
        fun createViewHolder(parent: ViewGroup, viewType: Int): SpeechTranslationViewHolder {
            // The inflater comes from the parent's context, so the bubble is inflated with that
            // context's theme.
            val layoutInflater = LayoutInflater.from(parent.context)
            // 左气泡
            if (viewType == 0) {
                // Passing parent with attachToRoot false gives the root layout parameters from the
                // RecyclerView while leaving the attaching to RecyclerView itself.
                val view =
                    layoutInflater.inflate(R.layout.xuanz_item_bubble_left, parent, false)
                // missingId holds the id of the required view being looked up; it is reported if absent
                var missingId = R.id.divider
                // run is inline, so the plain return inside it leaves createViewHolder directly
                // with the holder. Any return@run only leaves this block and falls through to the
                // throw below, with missingId still holding the id that was not found.
                run {
                    // The lookups that are only compared with null (divider, iv_edit, ll_bubble,
                    // ll_source_bar) must exist in the layout but are not passed on to the
                    // binding.
                    if (ViewBindings.findChildViewById<View>(view, missingId) == null) return@run
                    missingId = R.id.fl_edit
                    val flEdit = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
                    missingId = R.id.fl_speech
                    val flSpeech = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
                    missingId = R.id.iv_edit
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) == null) return@run
                    missingId = R.id.iv_speech
                    val ivSpeech = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
                    missingId = R.id.ll_bubble
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) == null) return@run
                    missingId = R.id.ll_source_bar
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) == null) return@run
                    missingId = R.id.lottie_play_audio
                    val lottiePlayAudio = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@run
                    missingId = R.id.progress_circular_speech
                    val progressCircularSpeech = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
                    missingId = R.id.tv_date
                    val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_src
                    val tvSrc = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_src_copy
                    val tvSrcCopy = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_target
                    val tvTarget = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_target_copy
                    val tvTargetCopy = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    // The cast requires the inflated root to be a LinearLayoutCompat; any other
                    // root type throws ClassCastException here rather than the missing-view error.
                    val binding = XuanzItemBubbleLeftBinding(
                        view as LinearLayoutCompat, flEdit, flSpeech, ivSpeech, lottiePlayAudio,
                        progressCircularSpeech, tvDate, tvSrc, tvSrcCopy, tvTarget, tvTargetCopy
                    )
                    // The right binding is passed as null, so every accessor reads its view from
                    // this left binding.
                    return SpeechTranslationViewHolder(viewType, binding, null, view)
                }
                // Reached only when some lookup returned null; getResourceName turns the stored id
                // into its resource name for the message, for example naming tv_date when that is
                // the first view not found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            } else {
                // 右气泡
                val view = layoutInflater.inflate(R.layout.xuanz_item_bubble_right, parent, false)
                // missingId holds the id of the required view being looked up; it is reported if absent
                var missingId = R.id.divider
                // Mirrors the left branch step for step and in the same order; the two differ only
                // in the inflated layout and in which binding class receives the views.
                run {
                    if (ViewBindings.findChildViewById<View>(view, missingId) == null) return@run
                    missingId = R.id.fl_edit
                    val flEdit = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
                    missingId = R.id.fl_speech
                    val flSpeech = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
                    missingId = R.id.iv_edit
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) == null) return@run
                    missingId = R.id.iv_speech
                    val ivSpeech = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
                    missingId = R.id.ll_bubble
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) == null) return@run
                    missingId = R.id.ll_source_bar
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) == null) return@run
                    missingId = R.id.lottie_play_audio
                    val lottiePlayAudio = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@run
                    missingId = R.id.progress_circular_speech
                    val progressCircularSpeech = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
                    missingId = R.id.tv_date
                    val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_src
                    val tvSrc = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_src_copy
                    val tvSrcCopy = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_target
                    val tvTarget = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    missingId = R.id.tv_target_copy
                    val tvTargetCopy = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
                    val binding = XuanzItemBubbleRightBinding(
                        view as LinearLayoutCompat, flEdit, flSpeech, ivSpeech, lottiePlayAudio,
                        progressCircularSpeech, tvDate, tvSrc, tvSrcCopy, tvTarget, tvTargetCopy
                    )
                    // Here the left binding is null, so each accessor's ?: falls through to this
                    // right binding.
                    return SpeechTranslationViewHolder(viewType, null, binding, view)
                }
                // As on the left side, this throw is reached only when a lookup inside run
                // returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }


    /**
     * Each accessor takes the view from the left binding when it is present and otherwise from the
     * right one. The !! fails only if both bindings are null, which createViewHolder never
     * produces.
     */
    val dateTextView: AppCompatTextView
        get() = bindingLeft?.tvDate ?: bindingRight!!.tvDate

    val progressView: ProgressBar
        get() = bindingLeft?.progressCircularSpeech ?: bindingRight!!.progressCircularSpeech

    val flEdit: FrameLayout
        get() = bindingLeft?.flEdit ?: bindingRight!!.flEdit

    val ivSpeech: AppCompatImageView
        get() = bindingLeft?.ivSpeech ?: bindingRight!!.ivSpeech

    val flSpeech: FrameLayout
        get() = bindingLeft?.flSpeech ?: bindingRight!!.flSpeech

    val lottieView: LottieAnimationView
        get() = bindingLeft?.lottiePlayAudio ?: bindingRight!!.lottiePlayAudio

    val srcTextView: AppCompatTextView
        get() = bindingLeft?.tvSrc ?: bindingRight!!.tvSrc

    val srcTextViewCopy: AppCompatTextView
        get() = bindingLeft?.tvSrcCopy ?: bindingRight!!.tvSrcCopy

    val targetTextView: AppCompatTextView
        get() = bindingLeft?.tvTarget ?: bindingRight!!.tvTarget

    val targetTextViewCopy: AppCompatTextView
        get() = bindingLeft?.tvTargetCopy ?: bindingRight!!.tvTargetCopy


}
