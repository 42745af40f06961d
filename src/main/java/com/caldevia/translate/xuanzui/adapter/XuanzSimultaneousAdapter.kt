/*
 * Binds a list of text pairs to rows, putting the first string in sourceText and the second in
 * targetText. The adapter cannot replace list, which is a val. Holders are built through
 * SimultaneousHolder.create and filled by bind.
 */
package com.caldevia.translate.xuanzui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldevia.translate.databinding.XuanzItemSimBinding

class XuanzSimultaneousAdapter(
    val list: List<Pair<String, String>>
) : RecyclerView.Adapter<XuanzSimultaneousAdapter.SimultaneousHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SimultaneousHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimultaneousHolder =
        SimultaneousHolder.create(parent.context, parent)

    class SimultaneousHolder(val binding: XuanzItemSimBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(context: Context, parent: ViewGroup): SimultaneousHolder {
                // attachToRoot is false because RecyclerView adds the view itself; the parent only
                // supplies the layout params.
                val binding = XuanzItemSimBinding.inflate(LayoutInflater.from(context), parent, false)
                return SimultaneousHolder(binding)
            }
        }

        fun bind(data: Pair<String, String>) {
            binding.sourceText.text = data.first
            binding.targetText.text = data.second
        }
    }
}
