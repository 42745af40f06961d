/*
 * Shows scene names as a row of tappable items, and the item at index is drawn as selected. A tap
 * only calls listener with the position. The adapter never changes index itself, so a caller must
 * set it and rebind for the highlight to move.
 */
package com.caldevia.translate.xuanzui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldevia.translate.R
import com.caldevia.translate.databinding.XuanzItemScenesBinding

class XuanzDailyScenesAdapter(
    val data : List<String>,
    val context: Context,
    var index: Int = 0
) : RecyclerView.Adapter<XuanzDailyScenesAdapter.ScenesHolder>(){

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns it.
     */
    var listener: (Int) -> Unit = {}

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ScenesHolder, position: Int) {
        data[position].let { text ->
            holder.binding.run {
                tvScene.text = text
                holder.itemView.setOnClickListener {
                    listener(position)
                }
                // Both branches set the background and text color because a recycled holder keeps
                // the previous item's look.
                if(position==index){
                    // 选中项背景
                    flScene.setBackgroundResource(R.drawable.ripple_r16_c_157aff)
                    tvScene.setTextColor(context.getColor(R.color.main_color))
                }else{
                    flScene.setBackgroundResource(R.drawable.xuanz_rounded_linear_gradiant)
                    tvScene.setTextColor(context.getColor(R.color.white))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScenesHolder {
        return ScenesHolder(XuanzItemScenesBinding.bind(layoutInflater.inflate(R.layout.xuanz_item_scenes,null,false)))
    }

    class ScenesHolder(val binding: XuanzItemScenesBinding) : RecyclerView.ViewHolder(binding.root)

}
