/*
 * Wraps one inflated document-history row together with its view binding, so an adapter reaches
 * the row's views through binding. create builds a holder from the row layout for a given parent.
 */
package com.caldevia.translate.xuanzmodule.doc

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldevia.translate.R
import com.caldevia.translate.databinding.XuanzItemDocumentHistoryItemBinding
import com.caldevia.translate.xuanzutils.layoutInflater

/**
 * binding.rootView is handed to RecyclerView as itemView, so the holder and the binding share one
 * view.
 */
class DocumentHistoryViewHolder(val binding: XuanzItemDocumentHistoryItemBinding): RecyclerView.ViewHolder(binding.rootView){

    companion object{
        /**
         * Inflated with attachToRoot false, so RecyclerView attaches the row itself. The root
         * binding.rootView becomes itemView.
         */
        fun create(parent: ViewGroup) =
            DocumentHistoryViewHolder(
                XuanzItemDocumentHistoryItemBinding.bind(parent.context.layoutInflater().inflate(R.layout.xuanz_item_document_history_item,parent,false))
            )
    }


}
