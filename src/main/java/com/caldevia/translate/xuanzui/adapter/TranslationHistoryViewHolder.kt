/*
 * Inflates one translation history row and wraps its child views in the generated binding held by
 * the holder. The required children are looked up in a fixed order; the first one that is absent
 * stops the search, and its resource name is put in the thrown NullPointerException.
 */
package com.caldevia.translate.xuanzui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.caldevia.translate.R
import com.caldevia.translate.databinding.XuanzItemTranslationHistoryBinding
import com.caldevia.translate.xuanzutils.layoutInflater

class TranslationHistoryViewHolder(val binding: XuanzItemTranslationHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): TranslationHistoryViewHolder {
            val source =
                parent.context.layoutInflater().inflate(R.layout.xuanz_item_translation_history, parent, false)
            // missingId holds the id of the required view being looked up; it is reported if absent
            var missingId = R.id.cl_bubble
            run {
                // cl_bubble is checked first, which is why missingId starts at its id before the
                // block.
                val clBubble = ViewBindings.findChildViewById<ConstraintLayout>(source, missingId) ?: return@run
                missingId = R.id.divider
                // divider must be present but is only null-checked and not handed to the binding.
                if (ViewBindings.findChildViewById<View>(source, missingId) == null) return@run
                missingId = R.id.fl_check
                val flCheck = ViewBindings.findChildViewById<FrameLayout>(source, missingId) ?: return@run
                missingId = R.id.iv_hook
                val ivHook = ViewBindings.findChildViewById<ImageView>(source, missingId) ?: return@run
                missingId = R.id.tv_src
                val tvSrc = ViewBindings.findChildViewById<AppCompatTextView>(source, missingId) ?: return@run
                missingId = R.id.tv_target
                val tvTarget = ViewBindings.findChildViewById<AppCompatTextView>(source, missingId) ?: return@run
                missingId = R.id.tv_language
                val tvLanguage = ViewBindings.findChildViewById<AppCompatTextView>(source, missingId) ?: return@run
                // The root is cast to LinearLayoutCompat; another root type fails with
                // ClassCastException instead.
                val binding = XuanzItemTranslationHistoryBinding(
                    source as LinearLayoutCompat, clBubble, flCheck, ivHook, tvSrc, tvTarget, tvLanguage
                )
                return TranslationHistoryViewHolder(binding)
            }
            // Reached only via return@run, when missingId holds the id of the view that was not
            // found.
            throw NullPointerException("Missing required view with ID: " + source.resources.getResourceName(missingId))
        }
    }
}
