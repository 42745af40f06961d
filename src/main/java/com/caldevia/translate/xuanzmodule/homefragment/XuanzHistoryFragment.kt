/*
 * Lists saved translation records in a RecyclerView and lets the user check some and delete them.
 * onViewCreated opens the database helper and attaches an adapter built on the data list. Each
 * onResume queries the records on a background thread and passes them, with this fragment, to a
 * TaskRunnable run on the main thread; applyHistoryList refills data and the empty and edit views.
 * The fragment is the adapter's CheckModeListener, so setInCheckMode and setCheckCount, reached
 * through adapter.listener, drive the selection toolbar. Deleting removes rows from data and the
 * adapter first, then deletes the same records from the database by timestamp in the background.
 */
package com.caldevia.translate.xuanzmodule.homefragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldevia.translate.BackgroundExecutor
import com.caldevia.translate.CheckModeListener
import com.caldevia.translate.R
import com.caldevia.translate.TaskRunnable
import com.caldevia.translate.databinding.XuanzActivityTranslationHistoryBinding
import com.caldevia.translate.xuanzdb.XuanzTranslationDbHelper
import com.caldevia.translate.xuanzmodule.main.XuanzSpeechTranslationActivity
import com.caldevia.translate.xuanztranslation.language.XuanzSpeechTranslationBean
import com.caldevia.translate.xuanzui.adapter.TranslationHistoryAdapter

class XuanzHistoryFragment : Fragment() ,CheckModeListener{

    private var mContext: Context? = null

    lateinit var binding: XuanzActivityTranslationHistoryBinding
    lateinit var adapter: TranslationHistoryAdapter


    /**
     * The adapter is given this same instance, so every update changes it in place rather than
     * assigning a new list.
     */
    val data = mutableListOf<XuanzSpeechTranslationBean>()

    private var dbHelper: XuanzTranslationDbHelper? = null

    private fun loadData() {
        // The query runs off the main thread, and the records are not applied here but handed to
        // the main thread with this fragment.
        BackgroundExecutor.runInBackground(object : Runnable {
            override fun run() {
                //加载数据结果的数据
                val records = dbHelper!!.queryTranslation()

                // 回到主线程刷新界面；列表只在主线程改动
                BackgroundExecutor.runOnMainThread(TaskRunnable(8, records, this@XuanzHistoryFragment))
            }

        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            XuanzActivityTranslationHistoryBinding.inflate(inflater, container, false)

        return binding.root
    }



    override fun onDestroy() {
        super.onDestroy()

            dbHelper?.close()

    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = context

        // This helper is closed in onDestroy, and one from an earlier view here. loadData uses it
        // with !!, so it must exist before onResume runs.
        dbHelper?.close()
        dbHelper = XuanzTranslationDbHelper(mContext!!)

        binding.rvHistory.layoutManager = LinearLayoutManager(mContext)
        adapter =TranslationHistoryAdapter(data)
        adapter.listener = this
        binding.rvHistory.adapter = adapter

        binding.rvHistory.addItemDecoration(XuanzSpeechTranslationActivity.AutoVerticalMarginDecoration(R.dimen.sgx_xuanz_record_item_margin))


//        初始化点击事件
        initListener()

    }


//    点击事件初始化
    private fun initListener() {

        binding.flDelete.setOnClickListener {
            //删除选中item
                    val checkedItemPositions: Set<Int> = adapter.checkedList

                    // 2. 收集选中项的时间戳（用于从数据库删除，避免依赖position）
                    val itemsToDelete = mutableListOf<Long>()
                    checkedItemPositions.forEach { position ->
                        itemsToDelete.add(data[position].time)
                    }

// 3. 从内存列表中删除（重要！）
                    itemsToDelete.forEach { timeStamp ->
                        for (position in 0 until data.size) {
                            // A fresh search for each timestamp keeps positions correct after
                            // earlier removals: with rows 1 and 3 checked out of five, removing
                            // row 1 moves the old row 3 to position 2, where this scan still finds
                            // it. Only the first row with a matching time is removed, and break
                            // ends the scan once data has shrunk.
                            if (data[position].time == timeStamp) {
                                data.removeAt(position)
                                adapter.notifyItemRemoved(position)
                                break
                            }
                        }
                    }




                    adapter.exitCheckMode()


                    // 判断是否显示空布局
                    binding.includeEmpty.root.visibility = if(data.isEmpty()) View.VISIBLE else View.GONE
                    // 清空按钮启用状态
                    binding.flEdit.isEnabled = data.isNotEmpty()
                    binding.flEdit.alpha = if (binding.flEdit.isEnabled) 1.0f else 0.5f

                    //删除数据库
                    BackgroundExecutor.runInBackground(object : Runnable {
                        override fun run() {
                            // These deletes run after the list has already been updated, and the
                            // toast below appears without waiting for them; dbHelper?. skips them
                            // if the helper is null.
                            for(i in itemsToDelete){
                                dbHelper?.deleteTranslation(i)
                            }
                        }

                    })


                    //显示删除成功
                    Toast.makeText(
                        mContext,
                    getText(R.string.xuanz_delete_success),
                        Toast.LENGTH_SHORT
                    ).show()


        }
        binding.flCancel.setOnClickListener {
            //取消删除
            adapter.exitCheckMode()
        }

        binding.flCheckAll.setOnClickListener { onSelectAllClick(this, it) }

        binding.flEdit.setOnClickListener {
            //进入选择模式
            adapter.mCheckMode = true

                    // Every row is rebound so it can draw its check state, and the listener calls
                    // then show the toolbar with 0 of data.size checked.
                    adapter.notifyItemRangeChanged(0, data.size)

                    adapter.listener?.setInCheckMode(true)
                    adapter.listener?.setCheckCount(0, data.size)
        }


    }

    //在选中的模式更新点击选中的个数回调
    override fun setCheckCount(checkedCount: Int, totalCount: Int) {
        binding.tvCheckedCount.text = getString(R.string.xuanz_selected_count, checkedCount)
        // The checked count goes through the string resource's format, and the total follows as
        // "/N", so 2 of 5 shows the formatted 2 and then "/5".
        binding.tvTotalCount.text = "/${totalCount}"

        // The all-selected icon depends only on the counts being equal, so an empty list with 0 of
        // 0 checked also shows it.
        if(checkedCount == totalCount) {
            binding.ivCheckAll.setImageResource(R.drawable.sgx_history_selected)
        }else{
            binding.ivCheckAll.setImageResource(R.drawable.sgx_history_selected_no)
        }

        // With nothing checked the delete button is disabled and dimmed to 0.6 alpha, so a click
        // cannot reach the delete handler with an empty selection.
        if(checkedCount == 0) {
            binding.flDelete.isEnabled = false
            binding.flDelete.alpha = 0.6f
        }else{

            binding.flDelete.isEnabled = true
            binding.flDelete.alpha = 1f


        }


    }

    //更新模式是否开启
    override fun setInCheckMode(enabled: Boolean) {

        // The delete button and the check-mode bar are shown and hidden together.
        binding.flDelete.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.llCheckMode.visibility = if (enabled) View.VISIBLE else View.GONE

    }


    companion object {
        /**
         * Shows the rows read from the database. Data is cleared and refilled in place rather than
         * replaced, keeping the adapter's reference.
         */
        @JvmStatic
        fun applyHistoryList(list: List<XuanzSpeechTranslationBean>, fragment: XuanzHistoryFragment) {
            fragment.data.clear()
            fragment.data.addAll(list)
            fragment.adapter.notifyDataSetChanged()

            // 判断是否显示空布局
            fragment.binding.includeEmpty.root.visibility = if (fragment.data.isNotEmpty()) View.GONE else View.VISIBLE
            // 清空按钮启用状态
            fragment.binding.flEdit.isEnabled = fragment.data.isNotEmpty()
            fragment.binding.flEdit.alpha = if (fragment.binding.flEdit.isEnabled) 1.0f else 0.5f
        }

        //全选
        @JvmStatic
        fun onSelectAllClick(fragment: XuanzHistoryFragment, view: View) {
            // Passes true while fewer rows are checked than data holds and false once the counts
            // match: 3 of 5 checked gives true, 5 of 5 gives false.
            fragment.adapter.checkAll(fragment.adapter.checkedList.size != fragment.data.size)
        }
    }
}
