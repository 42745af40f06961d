/*
 * Binds saved document translations to history rows and runs a multi-select mode over them. Each
 * row's look comes from the item's checked flag and the adapter-wide mCheckMode. A long press on
 * any row toggles that item, and outside check mode it also switches the whole list into check
 * mode. Selection is held twice, as the checked flag on each bean and as positions in checkedList;
 * checkItem, checkAll and exitCheckMode update the two together and then report mode and count
 * through listener. In normal mode a tap opens a preview screen for the item.
 */
package com.caldevia.translate.xuanzmodule.doc

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldevia.translate.CheckModeListener
import com.caldevia.translate.R
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzDocumentDbBean

class DocumentHistoryAdapter(var data:List<XuanzDocumentDbBean>) : RecyclerView.Adapter<DocumentHistoryViewHolder>(){

    /**
     * When true, rows show the check frame and a tap toggles selection instead of opening the
     * preview; the activity also sets it directly.
     */
    var mCheckMode = false
    var listener: CheckModeListener?=null
    /**
     * Adapter positions of the selected rows, whose size is the count passed to setCheckCount;
     * adding the same position twice still counts once.
     */
    val checkedList = mutableSetOf<Int>()
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DocumentHistoryViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding

        if (mCheckMode){
            binding.flCheck.visibility = View.VISIBLE
        }else{
            binding.flCheck.visibility = View.GONE
        }

        if (item.checked){
            binding.ivCheck.setImageResource(R.drawable.xuanz_ic_checked)
            binding.itemCard.setBackgroundResource(R.drawable.xuanz_bg_item_dialog)
        }else{
            binding.ivCheck.setImageResource(R.drawable.xuanz_ic_ring)
            binding.itemCard.setBackgroundResource(R.drawable.xuanz_bg_dialog)
        }

        // Shows the first character of each language name, e.g. "English" and "French" give "E -
        // F". Any exception, such as subSequence on an empty name, is swallowed so the row still
        // binds, and historyLanguageTag is left empty rather than keeping another row's pair.
        try {
            binding.historyLanguageTag.text =
                item.getNameFromCode(item.srcLanguage).subSequence(0, 1).toString() + " - " + item.getNameFromCode(item.targetLanguage)
                    .subSequence(0, 1)
        }catch (e :Exception){ binding.historyLanguageTag.text = "" }
        binding.fileNameText.text = item.fileName

        binding.fileTypeIcon.setImageResource(item.getFileTypeImageIdByType())

        // The click listener is replaced on each bind and captures the position at bind time, so
        // rows must be rebound after mCheckMode changes before taps switch behaviour.
        if (mCheckMode){
            holder.itemView.setOnClickListener { v -> checkItemOnClick(this, position, v) }
        }else{
            holder.itemView.setOnClickListener { v -> openResultPreview(holder, item, v) }
        }

        // Long press works in both modes and returns true to consume the event, so no normal click
        // follows it.
        holder.itemView.setOnLongClickListener {
            checkItem(position)
            true
        }

    }

    /**
     * Example: with 5 rows and none checked, a long press on row 2 sets its flag, gives
     * checkedList {2}, turns the mode on, rebinds all 5 rows so they show the frame and swap click
     * handlers, then reports setCheckCount(1, 5). Inside check mode only the one row is rebound.
     */
    private fun checkItem(position:Int){
        val item = data[position]
        item.checked = !item.checked

        if (item.checked){
            checkedList.add(position)
        }else{
            checkedList.remove(position)
        }

        if (mCheckMode){
            notifyItemChanged(position)
        }else{
            mCheckMode = true
            item.checked = true
            notifyItemRangeChanged(0,data.size)
            listener?.setInCheckMode(mCheckMode)
        }
        listener?.setCheckCount(checkedList.size,data.size)
    }

    /**
     * Checking all also turns check mode on, but unchecking leaves the mode as it is;
     * notifyDataSetChanged rebinds every row so icons and click handlers follow.
     */
    fun checkAll(check :Boolean){
        data.forEach {
            it.checked = check
        }
        if (check){
            mCheckMode = true
            listener?.setInCheckMode(mCheckMode)
            checkedList.addAll(data.indices)
        }else{
            checkedList.clear()
        }
        notifyDataSetChanged()
        listener?.setCheckCount(checkedList.size,data.size)
    }

    /**
     * Clears both the flags and the set and rebinds all rows so they hide the frame and go back to
     * opening previews; only the mode is reported here, not the count.
     */
    fun exitCheckMode(){
        mCheckMode = false
        data.forEach {
            it.checked = false
        }
        checkedList.clear()
        notifyItemRangeChanged(0,data.size)
        listener?.setInCheckMode(mCheckMode)
    }

    override fun getItemCount(): Int
    =data.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DocumentHistoryViewHolder
    =DocumentHistoryViewHolder.create(parent)


    companion object{

        @JvmStatic
        fun checkItemOnClick(adapter: DocumentHistoryAdapter,position:Int,v:View){
            adapter.checkItem(position)
        }

        // Uses the row's own context both to build the intent and to start the preview, passing
        // the source, target and export URLs and the file name under fixed extra keys.
        private  fun openResultPreview(
            holder: DocumentHistoryViewHolder,
            item: XuanzDocumentDbBean,
            view: View
        ) {
            val intent = Intent(
                holder.binding.rootView.context,
                XuanzDocumentResultPreviewActivity::class.java
            )
            intent.putExtra("sourceUrl", item.srcFileUrl)
            intent.putExtra("targetUrl", item.targetFileUrl)
            intent.putExtra("filename", item.fileName)
            intent.putExtra("exportUrl", item.export)
            holder.binding.rootView.context.startActivity(intent)

        }
    }

}
