/*
 * Shows the saved document translation history in a list and lets the user select and delete
 * entries. Records are read through XuanzDocumentDbHelper on an IO thread and copied into data on
 * the main thread. Because data is the very list the adapter holds, each refill or removal changes
 * what the adapter shows once it is notified. The activity is the adapter's CheckModeListener and
 * updates the delete button, counters and check-all icon from what the adapter reports. A deletion
 * first removes rows from data, then leaves check mode, then deletes the matching records by their
 * time value on a disk thread.
 */
package com.caldevia.translate.xuanzmodule.doc

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldevia.translate.BackgroundExecutor
import com.caldevia.translate.CheckModeListener
import com.caldevia.translate.MessageDialog
import com.caldevia.translate.R
import com.caldevia.translate.app.XuanzBaseActivity
import com.caldevia.translate.databinding.XuanzActivityDocumentHistoryBinding
import com.caldevia.translate.xuanzdb.XuanzDocumentDbHelper
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzDocumentDbBean

class XuanzDocumentHistoryActivity : XuanzBaseActivity(), CheckModeListener {
    lateinit var binding : XuanzActivityDocumentHistoryBinding

    lateinit var adapter: DocumentHistoryAdapter
    private val dbHelper = XuanzDocumentDbHelper(this)
    /**
     * Shared by reference with the adapter, so every change here has to be followed by a notify
     * call on the adapter.
     */
    val data =  mutableListOf<XuanzDocumentDbBean>()

    private fun initListener(){
        binding.deleteButton.setOnClickListener { view -> deleteSelectedOnClick(this, view) }
        binding.flCancel.setOnClickListener { view -> onExitCheckModeClick(this, view) }
        binding.flCheckAll.setOnClickListener { view -> handleViewClick(this, view) }
        binding.flEdit.setOnClickListener { view -> onEnterCheckModeClick(this, view) }
        binding.flBack.setOnClickListener { view -> onBackClick(this, view) }
        // In check mode, back only leaves the mode. Otherwise the callback disables itself so that
        // onBackPressed falls through to the default handling, then enables itself again; calling
        // onBackPressed while still enabled would re-enter this same callback.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (adapter.mCheckMode) {
                    adapter.exitCheckMode()
                }else{
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    private fun loadData() {
        BackgroundExecutor.runOnIoThread { loadDataInBackground(this) }
    }

    /**
     * The negative button carries the delete confirmation and the positive one cancels, and each
     * handler dismisses the dialog itself.
     */
    private fun showDeleteDialog(){
        val dialog = MessageDialog(this)
        dialog.setTitle(R.string.xuanz_is_delete_selected_translation)
        dialog.setNegativeButton(R.string.xuanz_btn_text_delete_confirm) { view -> onConfirmDeleteClick(this, dialog, view) }
        dialog.setPositiveButton(R.string.xuanz_cancel) { view -> dismissDialogOnClick(dialog, view) }
        dialog.setCancelable(true)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(true)
        binding = XuanzActivityDocumentHistoryBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        // The adapter is built over data before loadData runs, so the records read in the
        // background always land in a list that an adapter is already showing.
        adapter = DocumentHistoryAdapter(data)
        adapter.listener = this
        binding.rvHistory.adapter = adapter
        binding.rvHistory.addItemDecoration(XuanzSpeechTranslationActivity.AutoVerticalMarginDecoration(R.dimen.xuanz_padding_size2))

        loadData()
        initListener()

    }


    override fun onDestroy() {
        super.onDestroy()
        dbHelper.close()

    }

    /**
     * Example: 2 of 5 selected gives the delete label plus "(2)", "/5", the ring icon and an
     * enabled button. With 0 of 0 the counts are equal, so the checked icon shows, while the
     * button is disabled.
     */
    override fun setCheckCount(checkCount: Int, totalCount: Int) {
        binding.deleteButton.text = getString(R.string.xuanz_btn_text_delete)+"("+checkCount+")"
        binding.tvCheckedCount.text = getString(R.string.xuanz_format_count_selected,checkCount)
        binding.tvTotalCount.text = "/"+totalCount
        if (checkCount == totalCount){
            binding.ivCheckAll.setImageResource(R.drawable.xuanz_ic_checked)
        }else{
            binding.ivCheckAll.setImageResource(R.drawable.xuanz_ic_ring)
        }
        if (checkCount == 0){
            binding.deleteButton.isEnabled = false
            binding.deleteButton.setBackgroundResource(R.drawable.xuanz_bg_btn_primary_gray)
        }else{
            binding.deleteButton.isEnabled = true
            binding.deleteButton.setBackgroundResource(R.drawable.xuanz_bg_btn_primary)
        }
    }

    override fun setInCheckMode(inCheckMode: Boolean) {
        if (inCheckMode){
            binding.deleteButton.visibility = View.VISIBLE
            binding.llCheckMode.visibility = View.VISIBLE
        }else{
            binding.deleteButton.visibility = View.GONE
            binding.llCheckMode.visibility = View.GONE
        }
    }


    companion object{

        @JvmStatic
        fun onBackClick(activity: XuanzDocumentHistoryActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onExitCheckModeClick(activity: XuanzDocumentHistoryActivity, view: View) {
            activity.adapter.exitCheckMode()
        }

        @JvmStatic
        fun handleViewClick(
            activity: XuanzDocumentHistoryActivity,
            view: View
        ) {
            // Toggles select-all: with 3 of 5 positions selected this calls checkAll(true); with 5
            // of 5 it calls checkAll(false), which clears the selection but stays in check mode.
            activity.adapter.checkAll( activity.adapter.checkedList.size != activity.data.size)
        }

        @JvmStatic
        fun onEnterCheckModeClick(
            activity: XuanzDocumentHistoryActivity,
            view: View
        ) {
            // Turns the mode on directly rather than through checkItem, rebinds all rows so they
            // show check frames and take check clicks, and reports a count of 0.
            activity.adapter.mCheckMode = true
            activity.adapter.notifyItemRangeChanged(0, activity.data.size)
            activity.adapter.listener?.setInCheckMode(true)
            activity.adapter.listener?.setCheckCount(0, activity.data.size)
        }

        @JvmStatic
        fun deleteSelectedOnClick(
            activity: XuanzDocumentHistoryActivity,
            view: View
        ) {
            // Positions become time values first because the removals below shift later positions;
            // the times then serve as keys both for finding rows and for the database delete.
            val deleteIndex = activity.adapter.checkedList
            val deleteItems = mutableListOf<Long>()
            deleteIndex.forEach{
                deleteItems.add(activity.data[it].time)
            }

            // remove the first item with each selected time
            deleteItems.forEach { time->
                repeat(activity.data.size){
                    if(activity.data[it].time == time){
                        activity.data.removeAt(it)
                        activity.adapter.notifyItemRemoved(it)
                        return@forEach
                    }
                }
            }

            // Clears the flags and checkedList, whose positions no longer fit the shortened list,
            // and rebinds the remaining rows out of check mode.
            activity.adapter.exitCheckMode()
            // Only the collected time values go to the disk thread, so it does not read data or
            // checkedList, which the main thread has already changed.
            BackgroundExecutor.runOnDiskThread { confirmDeleteFromDb(deleteItems, activity) }

            Toast.makeText(activity,activity.getText(R.string.xuanz_toast_translation_has_deleted),Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun confirmDeleteFromDb(deleteItems: MutableList<Long>,activity: XuanzDocumentHistoryActivity) {
            deleteItems.forEach {
                activity.dbHelper.deleteTranslation(it)
            }
        }

        @JvmStatic
        fun notifyListChanged(activity: XuanzDocumentHistoryActivity) {
            activity.adapter.notifyItemRangeChanged(0,activity.data.size)
        }

        /**
         * 把读出的记录放进列表并刷新，在主线程调用。
         */
        @JvmStatic
        fun onRecordsLoaded(records: List<XuanzDocumentDbBean>, activity: XuanzDocumentHistoryActivity) {
            // Clearing before addAll makes a reload replace the rows instead of appending
            // duplicates.
            activity.data.clear()
            activity.data.addAll(records)
            notifyListChanged(activity)
        }

        private  fun deleteTranslationsFromDb(
            deleteItems: MutableList<Long>,
            activity: XuanzDocumentHistoryActivity
        ) {
            deleteItems.forEach {
                activity.dbHelper.deleteTranslation(it)
            }
        }

        private  fun loadDataInBackground(activity: XuanzDocumentHistoryActivity) {
            // The same list instance the adapter holds is refilled on the main thread, so a range
            // notification is enough to show it.
            val records = activity.dbHelper.queryTranslation()
            BackgroundExecutor.runOnMainThread { onRecordsLoaded(records, activity) }
        }

        /**
         * Does the same in-memory removal and background delete as deleteSelectedOnClick, then
         * dismisses the dialog, without showing a toast.
         */
        private  fun onConfirmDeleteClick(
            activity: XuanzDocumentHistoryActivity,
            normalDialog: MessageDialog,
            view: View
        ) {
            val deleteIndex = activity.adapter.checkedList
            val deleteItems = mutableListOf<Long>()
            deleteIndex.forEach{
                deleteItems.add(activity.data[it].time)
            }
            deleteItems.forEach { time->
                repeat(activity.data.size){
                    if(activity.data[it].time == time){
                        activity.data.removeAt(it)
                        activity.adapter.notifyItemRemoved(it)
                        return@forEach
                    }
                }
            }
            activity.adapter.exitCheckMode()
            BackgroundExecutor.runOnDiskThread { deleteTranslationsFromDb(deleteItems, activity) }
            normalDialog.dismiss()

        }

        @JvmStatic
        fun dismissDialogOnClick(
            normalDialog: MessageDialog,
            view: View
        ) {
            normalDialog.dismiss()
        }

    }

}
